/*
 * Binds MainActivity's drawer layout, navigation view and path container fields by looking up each
 * resource id in the source and casting the found view to the field's type. bind must run after
 * activity_main is inflated, and unbind leaves the fields as they are.
 */
package tw.alnonia.ai.ui;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.FramePathContainerView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // missing any of the three ids stops binding there.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'drawer'");
    target.drawer = finder.castView(view, R.id.nav_view, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.container, "field 'content'");
    target.content = finder.castView(view, R.id.container, "field 'content'");
  }

  @Override public void unbind(T target) {
  }
}
