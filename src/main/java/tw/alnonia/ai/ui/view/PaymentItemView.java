/*
 * Shows one product's name, price and description in a row. The text views are bound in
 * onFinishInflate, which must have run before bindProduct writes to them.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.Product;
import tw.alnonia.ai.util.Prices;

public class PaymentItemView extends RelativeLayout {
    @Bind(R.id.name) TextView name;
    @Bind(R.id.description) TextView description;
    @Bind(R.id.price) TextView price;

    public PaymentItemView(Context context) {
        this(context, null);
    }

    public PaymentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The price is truncated to an int before formatting, as in PaymentDialog.
     */
    public void bindProduct(Product product) {
        name.setText(product.name);
        price.setText(Prices.formatPrice((int) product.price));

        // A null description clears the text, so a view bound earlier to another product doesn't
        // keep that product's description.
        if (product.description == null) {
            description.setText(null);
        } else {
            description.setText(product.description);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
