package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.misc.RefreshLayout;

/**
 * A view binder which injects the views annotated with {@link butterknife.Bind} fields in
 * NotificationCenterView.
 */
public class NotificationCenterView$$ViewBinder<T extends NotificationCenterView> implements ButterKnife.ViewBinder<T> {
  /**
   * Injection binding for {@link butterknife.Bind} annotations.
   *
   * @param finder The object to find the views on.
   * @param target The target object for the binding.
   * @param source The object the views are looked up in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The views at these ids must exist in the inflated layout and be of the field types, or the
    // cast fails.
    target.refreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_container, "field 'refreshLayout'"), R.id.swipe_container, "field 'refreshLayout'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
  }
}
