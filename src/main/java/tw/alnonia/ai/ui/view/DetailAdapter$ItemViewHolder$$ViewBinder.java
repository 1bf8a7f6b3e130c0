/*
 * Binder for an item holder: bind looks up two required child views by numeric id in the source,
 * one after the other, and casts them into the holder's text and icon fields, while unbind leaves
 * both fields as they are.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DetailAdapter$ItemViewHolder$$ViewBinder<T extends DetailAdapter$ItemViewHolder> implements ViewBinder<T> {
@Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624247, "field 'text'");
    target.text = finder.castView(view, 2131624247, "field 'text'");
    view = finder.findRequiredView(source, 2131624070, "field 'icon'");
    target.icon = finder.castView(view, 2131624070, "field 'icon'");
  }

  @Override public void unbind(T target) {
  }
}
