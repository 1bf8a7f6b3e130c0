/*
 * Forwards a tap to the target FreeCreditView's copyPromoCode method. DebouncingOnClickListener
 * filters rapid repeated clicks before doClick runs, and the clicked view is ignored.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FreeCreditView$$ViewBinder$2 extends DebouncingOnClickListener {
  final FreeCreditView$$ViewBinder binder;

  final FreeCreditView target;

  FreeCreditView$$ViewBinder$2(FreeCreditView$$ViewBinder binder, FreeCreditView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.copyPromoCode();
  }
}
