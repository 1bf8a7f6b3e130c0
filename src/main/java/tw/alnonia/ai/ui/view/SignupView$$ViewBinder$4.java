/*
 * Debounced click listener built by SignupView$$ViewBinder.bind; its base class drops rapid repeat
 * clicks, and each accepted click calls onPrivacyPolicyClicked.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupView$$ViewBinder$4 extends DebouncingOnClickListener {
  final SignupView$$ViewBinder binder;
  final SignupView target;

  SignupView$$ViewBinder$4(SignupView$$ViewBinder binder, SignupView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onPrivacyPolicyClicked();
  }
}
