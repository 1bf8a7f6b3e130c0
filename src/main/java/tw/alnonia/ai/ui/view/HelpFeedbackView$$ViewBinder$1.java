/*
 * Forwards a tap to the target HelpFeedbackView's onFeedbackClicked method, after
 * DebouncingOnClickListener has filtered rapid repeated clicks; the clicked view is ignored.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpFeedbackView$$ViewBinder$1 extends DebouncingOnClickListener {
  final HelpFeedbackView$$ViewBinder binder;

  final HelpFeedbackView target;

  HelpFeedbackView$$ViewBinder$1(HelpFeedbackView$$ViewBinder binder, HelpFeedbackView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onFeedbackClicked();
  }
}
