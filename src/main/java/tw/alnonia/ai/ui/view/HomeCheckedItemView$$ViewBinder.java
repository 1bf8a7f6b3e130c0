/*
 * Looks up each child view the item needs from the source, stores it in the target's fields, and
 * attaches the three click listeners that route taps back to the target. Every lookup goes through
 * findRequiredView, so a missing view stops the binding with an error that carries the description
 * string passed beside the id.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HomeCheckedItemView$$ViewBinder<T extends HomeCheckedItemView>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.makeLogo = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131624110, "field 'makeLogo'"), 2131624110, "field 'makeLogo'"));
    target.year = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624111, "field 'year'"), 2131624111, "field 'year'"));
    target.make = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624112, "field 'make'"), 2131624112, "field 'make'"));
    target.model = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624113, "field 'model'"), 2131624113, "field 'model'"));
    // The price view is both a field and a click source, so it is looked up once, and that same
    // instance is cast and given the listener.
    View priceView = (View)finder.findRequiredView(source, 2131624322, "field 'price' and method 'onPriceClicked'");
    target.price = ((TextView)finder.castView(priceView, 2131624322, "field 'price'"));
    priceView.setOnClickListener(new HomeCheckedItemView$$ViewBinder$1(this, target));
    target.mileage = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624180, "field 'mileage'"), 2131624180, "field 'mileage'"));
    target.problem = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624321, "field 'problem'"), 2131624321, "field 'problem'"));
    target.medal = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131624323, "field 'medal'"), 2131624323, "field 'medal'"));
    target.sample = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624310, "field 'sample'"), 2131624310, "field 'sample'"));
    // The arrow views are not kept on the target, so one local is reused for both lookups because
    // only their listeners matter.
    View arrowView = (View)finder.findRequiredView(source, 2131624312, "method 'onArrowDownClicked'");
    arrowView.setOnClickListener(new HomeCheckedItemView$$ViewBinder$2(this, target));
    arrowView = (View)finder.findRequiredView(source, 2131624311, "method 'onArrowDownLayoutClicked'");
    arrowView.setOnClickListener(new HomeCheckedItemView$$ViewBinder$3(this, target));
  }

  @Override public void unbind(T target) {
  }
}
