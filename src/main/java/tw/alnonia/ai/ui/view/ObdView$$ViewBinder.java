package tw.alnonia.ai.ui.view;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;

import tw.alnonia.ai.R;

/**
 * A view binder which injects the views annotated with {@link butterknife.Bind} fields in
 * ObdView and wires its click handler.
 */
public class ObdView$$ViewBinder<T extends ObdView> implements ButterKnife.ViewBinder<T> {
  /**
   * Injection binding for {@link butterknife.Bind} annotations.
   *
   * @param finder The object to find the views on.
   * @param target The target object for the binding.
   * @param source The object the views are looked up in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view at this id must be a SwitchCompat; next_button's clicks go to onNextClicked.
    target.switchFlashLight = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switchFlashLight, "field 'switchFlashLight'"), R.id.switchFlashLight, "field 'switchFlashLight'");
    ((View) finder.findRequiredView(source, R.id.next_button, "method 'onNextClicked'"))
        .setOnClickListener(new ObdView$$ViewBinder$1(this, target));
  }

  @Override public void unbind(T target) {
  }
}
