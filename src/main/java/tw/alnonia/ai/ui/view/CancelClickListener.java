/*
 * Routes taps on the payment dialog's cancel view to PaymentDialog.onCancelClicked, and the
 * debouncing base class drops rapid repeated clicks before doClick runs.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final PaymentDialog$$ViewBinder binder;
  final PaymentDialog dialog;

  CancelClickListener(PaymentDialog$$ViewBinder binder, PaymentDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View v) {
    dialog.onCancelClicked();
  }
}
