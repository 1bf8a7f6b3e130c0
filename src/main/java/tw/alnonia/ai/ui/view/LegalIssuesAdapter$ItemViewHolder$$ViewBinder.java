/*
 * Fills the item holder's text field with the view whose id is text, found in source; that view is
 * required. Unbinding leaves the field unchanged.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import tw.alnonia.ai.R;

public class LegalIssuesAdapter$ItemViewHolder$$ViewBinder<T extends LegalIssuesAdapter$ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.text = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
  }
}
