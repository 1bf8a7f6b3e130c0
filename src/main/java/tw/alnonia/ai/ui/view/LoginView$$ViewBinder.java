/*
 * Connects a LoginView's fields and click handlers to views found under the given source. Five
 * required views are looked up by numeric id and cast to their field types, then three more views
 * get click listeners that forward to the target's handler methods. The text passed with each id
 * names the field or method it serves, so a missing or wrongly typed view can be reported by name.
 * Binding needs an inflated hierarchy, so LoginView calls ButterKnife.bind from onFinishInflate.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.andreabaccega.widget.FormEditText;
import com.facebook.shimmer.ShimmerFrameLayout;

import tw.alnonia.ai.ui.misc.BetterViewAnimator;

public class LoginView$$ViewBinder<T extends LoginView> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.viewAnimator = (BetterViewAnimator) finder.castView(
        (View)finder.findRequiredView(source, 2131624307, "field 'viewAnimator'"), 2131624307, "field 'viewAnimator'");
    target.emailInput = (FormEditText) finder.castView(
        (View)finder.findRequiredView(source, 2131624284, "field 'emailInput'"), 2131624284, "field 'emailInput'");
    target.passwdInput = (FormEditText) finder.castView(
        (View)finder.findRequiredView(source, 2131624336, "field 'passwdInput'"), 2131624336, "field 'passwdInput'");
    target.shimmerLogoText = (ShimmerFrameLayout) finder.castView(
        (View)finder.findRequiredView(source, 2131624394, "field 'shimmerLogoText'"), 2131624394, "field 'shimmerLogoText'");
    target.shimmerLogoImage = (ShimmerFrameLayout) finder.castView(
        (View)finder.findRequiredView(source, 2131624396, "field 'shimmerLogoImage'"), 2131624396, "field 'shimmerLogoImage'");
    // One local is reused for every click target because only the listener attached to it matters
    // after this point.
    View view;
    view = (View)finder.findRequiredView(source, 2131624337, "method 'onLoginClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onLoginClicked();
        }
      });
    view = (View)finder.findRequiredView(source, 2131624335, "method 'onFbLoginClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onFbLoginClicked();
        }
      });
    view = (View)finder.findRequiredView(source, 2131624338, "method 'onForgetPasswordClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onForgetPasswordClicked();
        }
      });
  }

  public void unbind(T target) {
  }
}
