/*
 * Stores the view animator and the archived-report list from the inflated layout into a
 * HomeArchivedView. The lookup fails with the quoted description if either view is absent or has
 * another type, and unbind leaves both fields set.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import tw.alnonia.ai.ui.misc.BetterViewAnimator;

public class HomeArchivedView$$ViewBinder<T extends HomeArchivedView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.viewAnimator = (BetterViewAnimator) finder.castView((View) finder.findRequiredView(source, 2131624307, "field 'viewAnimator'"), 2131624307, "field 'viewAnimator'");
    target.homeArchivedList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131624309, "field 'homeArchivedList'"), 2131624309, "field 'homeArchivedList'");
  }

  @Override public void unbind(T target) {
  }
}
