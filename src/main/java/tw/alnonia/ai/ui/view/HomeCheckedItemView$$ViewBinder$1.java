/*
 * A debounced click listener installed on the price view; doClick forwards each accepted tap to
 * the target's onPriceClicked, whatever view is passed in.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeCheckedItemView$$ViewBinder$1 extends DebouncingOnClickListener {
  final HomeCheckedItemView$$ViewBinder binder;
  final HomeCheckedItemView target;

  HomeCheckedItemView$$ViewBinder$1(HomeCheckedItemView$$ViewBinder binder, HomeCheckedItemView target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onPriceClicked();
  }
}
