/*
 * Binder that fills a header holder's text field: bind looks up the required child view by numeric
 * id in the source and casts it into place, and unbind does nothing.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DetailAdapter$HeaderViewHolder$$ViewBinder<T extends DetailAdapter$HeaderViewHolder> implements ViewBinder<T> {
@Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624247, "field 'text'");
    target.text = finder.castView(view, 2131624247, "field 'text'");
  }

  @Override public void unbind(T target) {
  }
}
