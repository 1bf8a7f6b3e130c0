/*
 * Per-row click listener that reports the product it was created with to the adapter's click
 * listener via onProductSelected.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import tw.alnonia.ai.data.api.model.Product;

class PaymentAdapter$1
  implements View.OnClickListener
{
  final PaymentAdapter adapter;
  final Product product;

  PaymentAdapter$1(PaymentAdapter adapter, Product product)
  {
    this.adapter = adapter;
    this.product = product;
  }
  
  @Override
  public void onClick(View view)
  {
    this.adapter.clickListener.onProductSelected(this.product);
  }
}
