/*
 * Routes taps on the payment dialog's purchase view to PaymentDialog.onPurchaseClicked, and the
 * debouncing base class drops rapid repeated clicks before doClick runs.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseClickListener extends DebouncingOnClickListener {
  final PaymentDialog$$ViewBinder binder;
  final PaymentDialog dialog;

  PurchaseClickListener(PaymentDialog$$ViewBinder binder, PaymentDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View v) {
    dialog.onPurchaseClicked();
  }
}
