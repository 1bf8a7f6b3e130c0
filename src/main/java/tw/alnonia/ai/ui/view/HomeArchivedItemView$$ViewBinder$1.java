/*
 * Forwards a click on the arrow view to the item view's onArrowDownClicked handler; the base class
 * filters repeated clicks before doClick runs.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeArchivedItemView$$ViewBinder$1 extends DebouncingOnClickListener {
  final HomeArchivedItemView$$ViewBinder binder;
  final HomeArchivedItemView view;

  HomeArchivedItemView$$ViewBinder$1(HomeArchivedItemView$$ViewBinder binder, final HomeArchivedItemView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onArrowDownClicked();
  }
}
