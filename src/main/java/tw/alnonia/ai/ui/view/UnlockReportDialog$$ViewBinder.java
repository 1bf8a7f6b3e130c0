/*
 * Wires an UnlockReportDialog to its inflated layout. bind looks up each required view by numeric
 * id in source and casts it into the credits, viewPager and pageIndicator fields. It then attaches
 * the listeners that call onCancelClicked and onOkClicked. findRequiredView fails instead of
 * returning null when a view is absent, and the quoted description names the field or method in
 * the error.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UnlockReportDialog$$ViewBinder<T extends UnlockReportDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624291, "field 'credits'");
    target.credits = finder.castView(view, 2131624291, "field 'credits'");
    view = finder.findRequiredView(source, 2131624204, "field 'viewpager'");
    target.viewPager = finder.castView(view, 2131624204, "field 'viewpager'");
    view = finder.findRequiredView(source, 2131624288, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, 2131624288, "field 'pageIndicator'");
    view = finder.findRequiredView(source, 2131624124, "method 'onCancelClicked'");
    view.setOnClickListener(new UnlockReportDialog$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, 2131624290, "method 'onOkClicked'");
    view.setOnClickListener(new UnlockReportDialog$$ViewBinder$2(this, target));
  }

  /**
   * Nothing is released here, so the bound fields and listeners stay set after unbind.
   */
  @Override public void unbind(T target) {
  }
}
