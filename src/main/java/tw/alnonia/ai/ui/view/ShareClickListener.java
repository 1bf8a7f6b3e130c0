/*
 * Click listener for the share view that forwards each accepted click to
 * AiReportView.onShareReportClicked; its debouncing base class drops rapid repeat clicks.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {
  final AiReportView$$ViewBinder binder;
  final AiReportView view;

  ShareClickListener(AiReportView$$ViewBinder binder, AiReportView view) {
    super();

    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    this.view.onShareReportClicked();
  }
}
