/*
 * ButterKnife binder for NeedActivationDialog that finds the resend button and attaches the
 * debounced click listener to it. findRequiredView throws if the id is missing from the layout,
 * and its description names the onResendClicked method.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import tw.alnonia.ai.R;

public class NeedActivationDialog$$ViewBinder<T extends NeedActivationDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.need_activation_dialog_resend, "method 'onResendClicked'");
    view.setOnClickListener(new NeedActivationDialog$$ViewBinder$1(this, target));
  }

  /**
   * Nothing to clear, since bind stores no view references in the target.
   */
  @Override public void unbind(T target) {
  }
}
