/*
 * Stores HelpFeedbackView's collapsing toolbar field and attaches a debounced click listener that
 * calls onFeedbackClicked. Both views are required, and a missing id makes findRequiredView throw
 * with the quoted description.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife;

public class HelpFeedbackView$$ViewBinder<T extends HelpFeedbackView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131624354, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, 2131624354, "field 'collapsingToolbarLayout'");
    view = (View) finder.findRequiredView(source, 2131624301, "method 'onFeedbackClicked'");
    view.setOnClickListener(new HelpFeedbackView$$ViewBinder$1(this, target));
  }

  @Override public void unbind(T target) {
  }
}
