/*
 * Row holder for the payment list: it keeps its item view and fills it with a product only when
 * that view is a PaymentItemView.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import tw.alnonia.ai.data.api.model.Product;

class PaymentAdapter$ViewHolder
  extends RecyclerView.ViewHolder
{
  final View view;
  
  public PaymentAdapter$ViewHolder(View itemView)
  {
    super(itemView);
    this.view = itemView;
  }
  
  void bind(Product product)
  {
    if ((this.view instanceof PaymentItemView)) {
      ((PaymentItemView)this.view).bindProduct(product);
    }
  }
}
