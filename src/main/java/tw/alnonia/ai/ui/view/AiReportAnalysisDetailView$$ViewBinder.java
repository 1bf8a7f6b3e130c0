/*
 * Binds AiReportAnalysisDetailView's recyclerView field to the RecyclerView found in the source.
 * The lookup fails if the id is missing, and the cast fails if the view is of another type.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

public class AiReportAnalysisDetailView$$ViewBinder<T extends AiReportAnalysisDetailView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131624140, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, 2131624140, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
  }
}
