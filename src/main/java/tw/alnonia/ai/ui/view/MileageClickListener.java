/*
 * Click listener for the mileage button that forwards each accepted click to
 * AiReportView.onEditMileageZipcodeClicked; its debouncing base class drops rapid repeat clicks.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MileageClickListener extends DebouncingOnClickListener {
  final AiReportView$$ViewBinder binder;
  final AiReportView view;

  MileageClickListener(AiReportView$$ViewBinder binder, AiReportView view) {
    super();

    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    this.view.onEditMileageZipcodeClicked();
  }
}
