/*
 * Forwards clicks on the resend button to the dialog's onResendClicked. DebouncingOnClickListener
 * drops further clicks until the first has been handled, so a quick double tap causes one resend.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NeedActivationDialog$$ViewBinder$1 extends DebouncingOnClickListener {
  final NeedActivationDialog$$ViewBinder binder;

  final NeedActivationDialog target;

  NeedActivationDialog$$ViewBinder$1(NeedActivationDialog$$ViewBinder binder, NeedActivationDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onResendClicked();
  }
}
