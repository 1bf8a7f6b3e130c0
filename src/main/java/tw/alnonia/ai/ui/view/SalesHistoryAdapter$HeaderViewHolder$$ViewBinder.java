/*
 * Sets a SalesHistoryAdapter header holder's text field to the TextView found by numeric id, and
 * nulls it again on unbind.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SalesHistoryAdapter$HeaderViewHolder$$ViewBinder<T extends SalesHistoryAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: when the view is missing, ButterKnife reports "field 'text'" instead of
    // leaving the field null.
    view = (View) finder.findRequiredView(source, 2131624247, "field 'text'");
    target.text = (TextView) finder.castView(view, 2131624247, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
