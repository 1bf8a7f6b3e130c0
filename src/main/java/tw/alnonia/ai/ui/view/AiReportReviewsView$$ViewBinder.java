/*
 * Finds the required child view with the given id in the source, casts it to RecyclerView and
 * stores it in the target's recyclerView field; unbind clears nothing.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class AiReportReviewsView$$ViewBinder<T extends AiReportReviewsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131624140, "field 'recyclerView'"), 2131624140, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
  }
}
