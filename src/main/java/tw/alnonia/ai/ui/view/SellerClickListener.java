/*
 * Click listener for the seller button that forwards each accepted click to
 * AiReportView.onEditSellerClicked; its debouncing base class drops rapid repeat clicks.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SellerClickListener extends DebouncingOnClickListener {
  final AiReportView$$ViewBinder binder;
  final AiReportView view;

  SellerClickListener(AiReportView$$ViewBinder binder, AiReportView view) {
    super();

    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    this.view.onEditSellerClicked();
  }
}
