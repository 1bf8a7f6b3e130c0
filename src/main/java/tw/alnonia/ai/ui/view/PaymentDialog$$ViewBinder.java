/*
 * Binds PaymentDialog's card, shipping, product and error views by resource ID, and wires the
 * cancel and purchase views to their click listeners. It runs through ButterKnife.bind in the
 * dialog's onFinishInflate. The dialog's methods read these fields without null checks, so they
 * depend on this binding having completed.
 */
package tw.alnonia.ai.ui.view;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.angmarch.views.NiceSpinner;

public class PaymentDialog$$ViewBinder<T extends tw.alnonia.ai.ui.view.PaymentDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is missing from the layout,
    // and castView fails with it when the view has another class, so a layout mismatch surfaces at
    // inflation rather than later as a null field.
    target.number = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, 2131624266, "field 'number'"), 2131624266, "field 'number'");
    target.monthSpinner = (NiceSpinner) finder.castView((View) finder.findRequiredView(source, 2131624268, "field 'month'"), 2131624268, "field 'month'");
    target.yearSpinner = (NiceSpinner) finder.castView((View) finder.findRequiredView(source, 2131624269, "field 'year'"), 2131624269, "field 'year'");
    target.cvc = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, 2131624270, "field 'cvc'"), 2131624270, "field 'cvc'");
    target.shippingLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624271, "field 'shippingLayout'"), 2131624271, "field 'shippingLayout'");
    target.name = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, 2131624272, "field 'name'"), 2131624272, "field 'name'");
    target.address = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, 2131624273, "field 'address'"), 2131624273, "field 'address'");
    target.city = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, 2131624274, "field 'city'"), 2131624274, "field 'city'");
    target.state = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, 2131624275, "field 'state'"), 2131624275, "field 'state'");
    target.zip = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, 2131624276, "field 'zip'"), 2131624276, "field 'zip'");
    target.country = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, 2131624277, "field 'country'"), 2131624277, "field 'country'");
    target.productName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624278, "field 'productName'"), 2131624278, "field 'productName'");
    target.productDescription = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624279, "field 'productDesp'"), 2131624279, "field 'productDesp'");
    target.productPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624280, "field 'productPrice'"), 2131624280, "field 'productPrice'");
    target.errorView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624281, "field 'errorView'"), 2131624281, "field 'errorView'");
    // The local view is reused for both click targets; each listener keeps the target dialog and
    // calls its package-private handler when tapped.
    view = (View) finder.findRequiredView(source, 2131624124, "method 'onCancelClicked'");
    view.setOnClickListener(new CancelClickListener(this, target));
    view = (View) finder.findRequiredView(source, 2131624282, "method 'onPurchaseClicked'");
    view.setOnClickListener(new PurchaseClickListener(this, target));
  }

  /**
   * The bound fields are left in place, so the views stay referenced for as long as the dialog is.
   */
  @Override public void unbind(T target) {
  }
}
