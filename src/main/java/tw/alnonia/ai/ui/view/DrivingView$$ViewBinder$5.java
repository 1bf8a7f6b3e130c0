/*
 * Butter Knife debouncing click listener, attached by DrivingView$$ViewBinder to the
 * driving_finish view, which forwards each accepted click to DrivingView.onFinishClicked.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DrivingView$$ViewBinder$5 extends DebouncingOnClickListener {
  final DrivingView$$ViewBinder binder;
  final DrivingView target;

  DrivingView$$ViewBinder$5(DrivingView$$ViewBinder binder, DrivingView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onFinishClicked();
  }
}
