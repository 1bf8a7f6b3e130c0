/*
 * A debounced click listener installed on the arrow layout; doClick forwards each accepted tap to
 * the target's onArrowDownLayoutClicked, whatever view is passed in.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeCheckedItemView$$ViewBinder$3 extends DebouncingOnClickListener {
  final HomeCheckedItemView$$ViewBinder binder;
  final HomeCheckedItemView target;

  HomeCheckedItemView$$ViewBinder$3(HomeCheckedItemView$$ViewBinder binder, HomeCheckedItemView target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onArrowDownLayoutClicked();
  }
}
