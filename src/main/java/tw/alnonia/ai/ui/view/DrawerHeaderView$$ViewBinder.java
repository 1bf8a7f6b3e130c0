/*
 * Binder for the drawer header: for each of two required child views it sets the matching field
 * and attaches a click listener that calls the view's handler.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class DrawerHeaderView$$ViewBinder<T extends DrawerHeaderView> implements ViewBinder<T> {
@Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624348, "field 'firstLetter' and method 'onFirstLetterClicked'");
    target.firstLetter = finder.castView(view, 2131624348, "field 'firstLetter'");
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap runs
    // the handler and its navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onFirstLetterClicked();
      }
    });
    view = finder.findRequiredView(source, 2131624349, "field 'hello' and method 'onWelcomeClicked'");
    target.hello = finder.castView(view, 2131624349, "field 'hello'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onWelcomeClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
