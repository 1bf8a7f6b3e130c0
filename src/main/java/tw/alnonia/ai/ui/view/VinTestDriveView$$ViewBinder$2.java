/*
 * Click listener that forwards a debounced click on the fab to the test-drive view's onFabClicked.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VinTestDriveView$$ViewBinder$2 extends DebouncingOnClickListener {
  final VinTestDriveView$$ViewBinder binder;

  final VinTestDriveView view;

  VinTestDriveView$$ViewBinder$2(VinTestDriveView$$ViewBinder binder, VinTestDriveView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View view) {
    this.view.onFabClicked();
  }
}
