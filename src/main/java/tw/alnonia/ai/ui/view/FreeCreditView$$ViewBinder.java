/*
 * Wires FreeCreditView to its inflated children. It stores one required view as promoCode and
 * attaches debounced click listeners to two others, which call shareEmail and copyPromoCode.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife;

public class FreeCreditView$$ViewBinder<T extends FreeCreditView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, naming the quoted description in its message,
    // so the layout must hold all three ids.
    view = (View) finder.findRequiredView(source, 2131624351, "field 'promoCode'");
    target.promoCode = finder.castView(view, 2131624351, "field 'promoCode'");
    view = (View) finder.findRequiredView(source, 2131624353, "method 'onShareEmailClicked'");
    view.setOnClickListener(new FreeCreditView$$ViewBinder$1(this, target));
    view = (View) finder.findRequiredView(source, 2131624350, "method 'onCopyClicked'");
    view.setOnClickListener(new FreeCreditView$$ViewBinder$2(this, target));
  }

  @Override public void unbind(T target) {
  }
}
