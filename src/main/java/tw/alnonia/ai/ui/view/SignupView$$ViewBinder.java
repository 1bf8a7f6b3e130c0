/*
 * Butter Knife view binder for SignupView: bind looks up each required view by resource id in
 * source, casts four of them into the target's form fields, and attaches four debounced listeners
 * that call the target's click handlers. It runs when SignupView.onFinishInflate calls
 * ButterKnife.bind, so the fields are set before any handler reads them.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.andreabaccega.widget.FormEditText;

public class SignupView$$ViewBinder<T extends SignupView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is missing,
    // so a layout lacking any of these views fails in onFinishInflate instead of leaving a null
    // field.
    view = (View) finder.findRequiredView(source, 2131624284, "field 'emailInput'");
    target.emailInput = (FormEditText) finder.castView(view, 2131624284, "field 'emailInput'");
    view = (View) finder.findRequiredView(source, 2131624336, "field 'passwdInput'");
    target.passwordInput = (FormEditText) finder.castView(view, 2131624336, "field 'passwdInput'");
    view = (View) finder.findRequiredView(source, 2131624356, "field 'nameInput'");
    target.nameInput = (FormEditText) finder.castView(view, 2131624356, "field 'nameInput'");
    view = (View) finder.findRequiredView(source, 2131624390, "field 'spinner'");
    target.spinner = (Spinner) finder.castView(view, 2131624390, "field 'spinner'");
    // These click views are only used to attach listeners; none is stored on the target.
    view = (View) finder.findRequiredView(source, 2131624389, "method 'onFbSignUpClicked'");
    view.setOnClickListener(new SignupView$$ViewBinder$1(this, target));
    view = (View) finder.findRequiredView(source, 2131624391, "method 'onSignUpClicked'");
    view.setOnClickListener(new SignupView$$ViewBinder$2(this, target));
    view = (View) finder.findRequiredView(source, 2131624345, "method 'onTermsOfServiceClicked'");
    view.setOnClickListener(new SignupView$$ViewBinder$3(this, target));
    view = (View) finder.findRequiredView(source, 2131624346, "method 'onPrivacyPolicyClicked'");
    view.setOnClickListener(new SignupView$$ViewBinder$4(this, target));
  }

  /**
   * unbind does nothing, so the bound fields and listeners stay in place after unbinding.
   */
  @Override public void unbind(T target) {
  }
}
