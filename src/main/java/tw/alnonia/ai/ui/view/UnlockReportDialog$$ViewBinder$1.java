/*
 * Click listener that forwards a debounced click on the cancel view to the dialog's
 * onCancelClicked, keeping the binder and dialog it was built with.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnlockReportDialog$$ViewBinder$1 extends DebouncingOnClickListener {
  final UnlockReportDialog$$ViewBinder binder;

  final UnlockReportDialog dialog;

  UnlockReportDialog$$ViewBinder$1(UnlockReportDialog$$ViewBinder binder, UnlockReportDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onCancelClicked();
  }
}
