/*
 * Looks up the list and the view animator inside HomeCheckedView by resource ID and stores them in
 * its fields. findRequiredView fails with the quoted field name when either view is absent from
 * the layout.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import tw.alnonia.ai.ui.misc.BetterViewAnimator;

public class HomeCheckedView$$ViewBinder<T extends HomeCheckedView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, 2131624319, "field 'homeCheckedList'"), 2131624319, "field 'homeCheckedList'");
    target.homeCheckedList = (RecyclerView) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131624313, "field 'animatorView'"), 2131624313, "field 'animatorView'");
    target.animatorView = (BetterViewAnimator) view;
  }

  /**
   * Nothing is cleared here, so the target keeps its view references after unbind.
   */
  @Override public void unbind(T target) {
  }
}
