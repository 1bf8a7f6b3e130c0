/*
 * RecyclerView adapter for a product list: each row is inflated from view_item_payment, filled
 * with its product and wired to report taps through the click listener. setProducts only swaps the
 * list, so refresh must be called afterwards for the rows to redraw.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.Product;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter$ViewHolder> {

    /**
     * Null until setProducts is called; the list is stored by reference, so later changes by the
     * caller appear after refresh.
     */
    private List<Product> products;
    final PaymentAdapter$ClickListener clickListener;

    public PaymentAdapter(PaymentAdapter$ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public PaymentAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_item_payment, parent, false);
        return new PaymentAdapter$ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentAdapter$ViewHolder holder, int position) {
        final Product product = products.get(position);
        holder.bind(product);
        // A fresh listener on each bind captures this position's product, so a recycled holder
        // reports the product it now shows.
        holder.view.setOnClickListener(new PaymentAdapter$1(this, product));
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so onBindViewHolder is never asked for a position.
        return products == null? 0: products.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

}
