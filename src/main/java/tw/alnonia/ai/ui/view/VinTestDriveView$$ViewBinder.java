/*
 * Attaches click listeners to two required views in a VinTestDriveView, one routed to
 * onStartClicked and the other to onFabClicked. No fields are assigned. A missing view makes
 * findRequiredView fail, and the error names the quoted method.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class VinTestDriveView$$ViewBinder<T extends VinTestDriveView> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624401, "method 'onStartClicked'");
    view.setOnClickListener(new VinTestDriveView$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, 2131624301, "method 'onFabClicked'");
    view.setOnClickListener(new VinTestDriveView$$ViewBinder$2(this, target));
  }

  @Override public void unbind(T target) {
  }
}
