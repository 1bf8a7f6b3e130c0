/*
 * Connects a WelcomeView to its inflated children. bind finds the viewpager and page indicator by
 * id and casts them into the view's fields, then sets debouncing click listeners on the login and
 * signup buttons that call onLoginClicked and onSignupClicked. unbind clears nothing.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tw.alnonia.ai.R;

public class WelcomeView$$ViewBinder<T extends WelcomeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.pageIndicator = finder.castView((View) finder.findRequiredView(source, R.id.page_indicator, "field 'pageIndicator'"), R.id.page_indicator, "field 'pageIndicator'");
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the missing binding in that error.
    view = (View) finder.findRequiredView(source, R.id.action_login, "method 'onLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLoginClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.action_signup, "method 'onSignupClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSignupClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
