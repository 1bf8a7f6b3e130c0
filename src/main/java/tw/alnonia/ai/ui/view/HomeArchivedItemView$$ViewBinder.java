/*
 * Connects a HomeArchivedItemView to its child views. bind looks up five required views, casts
 * each one to its field type and stores it on the target, then attaches a click listener to two
 * more views. setReport writes to these fields, so bind has to run before it.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HomeArchivedItemView$$ViewBinder<T extends HomeArchivedItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is absent from the source,
    // and castView fails the same way when the view has another type, so a layout change shows up
    // here rather than later as a null field.
    target.makeLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131624110, "field 'makeLogo'"), 2131624110, "field 'makeLogo'");
    target.year = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624111, "field 'year'"), 2131624111, "field 'year'");
    target.make = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624112, "field 'make'"), 2131624112, "field 'make'");
    target.model = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624113, "field 'model'"), 2131624113, "field 'model'");
    target.sample = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624310, "field 'sample'"), 2131624310, "field 'sample'");
    // The same local is reused for both click targets, and each target gets its own listener
    // instance holding the target.
    view = (View) finder.findRequiredView(source, 2131624312, "method 'onArrowDownClicked'");
    view.setOnClickListener(new HomeArchivedItemView$$ViewBinder$1(this, target));
    view = (View) finder.findRequiredView(source, 2131624311, "method 'onArrowDownLayoutClicked'");
    view.setOnClickListener(new HomeArchivedItemView$$ViewBinder$2(this, target));
  }

  /**
   * The bound fields and listeners stay in place after unbind.
   */
  @Override public void unbind(T target) {
  }
}
