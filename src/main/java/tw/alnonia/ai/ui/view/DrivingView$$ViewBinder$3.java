/*
 * Butter Knife debouncing click listener, attached by DrivingView$$ViewBinder to the fab view,
 * which forwards each accepted click to DrivingView.onFabClicked.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DrivingView$$ViewBinder$3 extends DebouncingOnClickListener {
  final DrivingView$$ViewBinder binder;
  final DrivingView target;

  DrivingView$$ViewBinder$3(DrivingView$$ViewBinder binder, DrivingView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onFabClicked();
  }
}
