/*
 * Binds PaymentItemView's name, description and price text views by resource ID, once its layout
 * has inflated.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PaymentItemView$$ViewBinder<T extends tw.alnonia.ai.ui.view.PaymentItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup fails with the quoted description if the ID is missing or the view has another
    // class.
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624356, "field 'name'"), 2131624356, "field 'name'");
    target.description = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624357, "field 'description'"), 2131624357, "field 'description'");
    target.price = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624322, "field 'price'"), 2131624322, "field 'price'");
  }

  @Override public void unbind(T target) {
  }
}
