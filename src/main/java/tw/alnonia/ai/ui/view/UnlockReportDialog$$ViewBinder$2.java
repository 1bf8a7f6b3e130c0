/*
 * Click listener that forwards a debounced click on the unlock view to the dialog's onOkClicked,
 * keeping the binder and dialog it was built with.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnlockReportDialog$$ViewBinder$2 extends DebouncingOnClickListener {
  final UnlockReportDialog$$ViewBinder binder;

  final UnlockReportDialog dialog;

  UnlockReportDialog$$ViewBinder$2(UnlockReportDialog$$ViewBinder binder, UnlockReportDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onOkClicked();
  }
}
