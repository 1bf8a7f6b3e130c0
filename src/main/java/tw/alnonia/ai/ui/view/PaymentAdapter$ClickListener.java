/*
 * Callback the payment list uses to report a tapped product.
 */
package tw.alnonia.ai.ui.view;

import tw.alnonia.ai.data.api.model.Product;

abstract interface PaymentAdapter$ClickListener
{
  public abstract void onProductSelected(Product product);
}
