/*
 * Wires an inflated AboutView to its child views. Through the Finder it looks up the version
 * TextView and four clickable views by id. Each clickable view gets a debouncing listener from
 * AboutView$$ViewBinder$1 to $4, which calls the matching AboutView method. findRequiredView fails
 * when an id is missing, so the layout must contain all five views.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

public class AboutView$$ViewBinder<T extends AboutView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131624343, "field 'version'");
    target.version = (TextView) finder.castView(view, 2131624343, "field 'version'");
    view = (View) finder.findRequiredView(source, 2131624347, "method 'onLegalNoticesClicked'");
    view.setOnClickListener(
      new AboutView$$ViewBinder$1(this, target)
      );
    view = (View) finder.findRequiredView(source, 2131624344, "method 'onShowLicensesClicked'");
    view.setOnClickListener(
      new AboutView$$ViewBinder$2(this, target)
      );
    view = (View) finder.findRequiredView(source, 2131624345, "method 'onTermsOfServiceClicked'");
    view.setOnClickListener(
      new AboutView$$ViewBinder$3(this, target)
      );
    view = (View) finder.findRequiredView(source, 2131624346, "method 'onPrivacyPolicyClicked'");
    view.setOnClickListener(
      new AboutView$$ViewBinder$4(this, target)
      );
  }

  /**
   * Unbinding clears nothing; the version field and the four listeners stay set.
   */
  @Override public void unbind(T target) {
  }
}
