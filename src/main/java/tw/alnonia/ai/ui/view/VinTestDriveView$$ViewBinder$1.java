/*
 * Click listener that forwards a debounced click on the start view to the test-drive view's
 * onStartClicked.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VinTestDriveView$$ViewBinder$1 extends DebouncingOnClickListener {
  final VinTestDriveView$$ViewBinder binder;

  final VinTestDriveView view;

  VinTestDriveView$$ViewBinder$1(VinTestDriveView$$ViewBinder binder, VinTestDriveView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View view) {
    this.view.onStartClicked();
  }
}
