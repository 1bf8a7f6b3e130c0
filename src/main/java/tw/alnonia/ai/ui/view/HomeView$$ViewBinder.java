/*
 * Binds HomeView's @Bind fields and @OnClick methods to views found in the inflated layout. bind
 * looks up each required view by id and casts it into the target field. It also attaches debounced
 * click listeners that forward to onNotificationCenterClicked and onAddCarClicked.
 * ButterKnife.bind(this) in HomeView.onFinishInflate is what calls it.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class HomeView$$ViewBinder<T extends HomeView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every view looked up here is mandatory.
    view = finder.findRequiredView(source, 2131624139, "field 'toolbarView'");
    target.toolbar = finder.castView(view, 2131624139, "field 'toolbarView'");
    view = finder.findRequiredView(source, 2131624324, "field 'notificationCenter' and method 'onNotificationCenterClicked'");
    target.notificationCenter = finder.castView(view, 2131624324, "field 'notificationCenter'");
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // does not open the notification center twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNotificationCenterClicked();
      }
    });
    view = finder.findRequiredView(source, 2131624325, "field 'notifications'");
    target.notificationCount = finder.castView(view, 2131624325, "field 'notifications'");
    view = finder.findRequiredView(source, 2131624137, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, 2131624137, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, 2131624203, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131624203, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131624204, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131624204, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131624301, "field 'fab' and method 'onAddCarClicked'");
    target.fab = finder.castView(view, 2131624301, "field 'fab'");
    // Same forwarding for the add button; whether the click navigates is decided in
    // onAddCarClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddCarClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
