/*
 * Debounced click handler for the next button: a click that passes the debounce is forwarded to
 * the view's onNextClicked.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ObdView$$ViewBinder$1
  extends DebouncingOnClickListener
{
  final ObdView$$ViewBinder binder;
  final ObdView view;

  ObdView$$ViewBinder$1(ObdView$$ViewBinder binder, ObdView view)
  {
    this.binder = binder;
    this.view = view;
  }
  
  @Override
  public void doClick(View clicked)
  {
    this.view.onNextClicked();
  }
}
