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
    view = finder.a(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.a(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.a(source, R.id.nav_view, "field 'drawer'");
    target.drawer = finder.a(view, R.id.nav_view, "field 'drawer'");
    view = finder.a(source, R.id.container, "field 'content'");
    target.content = finder.a(view, R.id.container, "field 'content'");
  }

}
