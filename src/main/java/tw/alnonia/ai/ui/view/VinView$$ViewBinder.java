/*
 * Finds the tab layout and the view pager in a VinView by numeric id and casts them into its
 * tabLayout and viewPager fields. If either view is missing, findRequiredView fails and names the
 * field.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class VinView$$ViewBinder<T extends VinView> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624203, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131624203, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131624204, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131624204, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
  }
}
