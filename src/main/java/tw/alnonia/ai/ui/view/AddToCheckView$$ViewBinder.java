/*
 * Fills AddToCheckView's logo ImageView and its seven TextViews: make, model, year, trim, style,
 * madeIn and engine. For each one it finds the id in the source with findRequiredView and converts
 * it with castView. A lookup fails if its id is absent, and a cast fails if the view has the wrong
 * type, so the inflated layout must supply all eight views. The TextViews carry no @Bind
 * annotation in AddToCheckView, yet setAttributes relies on them being set here.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

public class AddToCheckView$$ViewBinder<T extends AddToCheckView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131624110, "field 'logo'");
    target.logo = (ImageView) finder.castView(view, 2131624110, "field 'logo'");
    view = (View) finder.findRequiredView(source, 2131624112, "field 'make'");
    target.make = (TextView) finder.castView(view, 2131624112, "field 'make'");
    view = (View) finder.findRequiredView(source, 2131624113, "field 'model'");
    target.model = (TextView) finder.castView(view, 2131624113, "field 'model'");
    view = (View) finder.findRequiredView(source, 2131624111, "field 'year'");
    target.year = (TextView) finder.castView(view, 2131624111, "field 'year'");
    view = (View) finder.findRequiredView(source, 2131624116, "field 'trim'");
    target.trim = (TextView) finder.castView(view, 2131624116, "field 'trim'");
    view = (View) finder.findRequiredView(source, 2131624118, "field 'style'");
    target.style = (TextView) finder.castView(view, 2131624118, "field 'style'");
    view = (View) finder.findRequiredView(source, 2131624120, "field 'madein'");
    target.madeIn = (TextView) finder.castView(view, 2131624120, "field 'madein'");
    view = (View) finder.findRequiredView(source, 2131624122, "field 'engine'");
    target.engine = (TextView) finder.castView(view, 2131624122, "field 'engine'");
  }

  /**
   * Unbinding clears none of the eight fields.
   */
  @Override public void unbind(T target) {
  }
}
