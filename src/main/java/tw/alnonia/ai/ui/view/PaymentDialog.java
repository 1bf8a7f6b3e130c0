/*
 * Collects card and shipping details for one product and runs the purchase. bindProduct shows the
 * product and decides whether shipping fields apply. A purchase tap validates the input, then
 * subscribes a chain in which CardTokenSource gets a Stripe token, StripeTokenCallback builds a
 * Charge, ChargeFunc sends it to the backend, and PurchaseObserver reports the outcome back
 * through this view's error text, its host AlertDialog and its PaymentStateListener. Views must be
 * bound in onFinishInflate and a product bound before the purchase button is used.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.stripe.android.model.Card;

import javax.inject.Inject;

import org.angmarch.views.NiceSpinner;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.api.model.Product;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.Prices;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Strings;

public class PaymentDialog extends ScrollView {
    /**
     * Both are filled by the object graph in the constructor; they stay null in edit mode.
     */
    @Inject MixpanelAPI mixpanel;
    @Inject Services services;

    /**
     * The same arrays feed the spinners and the parsing in onPurchaseClicked, so a selected index
     * maps straight to its entry.
     */
    private final String[] monthOptions;
    private final String[] yearOptions;

    /**
     * Host dialog closed on a second cancel tap or after a successful purchase; set through
     * setDialog.
     */
    private AlertDialog dialog;
    Product product;
    /**
     * Notified with true after a successful purchase and with false after a failed one; may stay
     * null.
     */
    PaymentStateListener listener;

    @Bind(R.id.number) TextInputEditText number;
    @Bind(R.id.month) NiceSpinner monthSpinner;
    @Bind(R.id.year) NiceSpinner yearSpinner;
    @Bind(R.id.cvc) TextInputEditText cvc;

    @Bind(R.id.ship_layout) LinearLayout shippingLayout;
    @Bind(R.id.ship_name) TextInputEditText name;
    @Bind(R.id.ship_address) TextInputEditText address;
    @Bind(R.id.ship_city) TextInputEditText city;
    @Bind(R.id.ship_state) TextInputEditText state;
    @Bind(R.id.ship_zip) TextInputEditText zip;
    @Bind(R.id.ship_country) TextInputEditText country;

    @Bind(R.id.product_name) TextView productName;
    @Bind(R.id.product_desp) TextView productDescription;
    @Bind(R.id.product_price) TextView productPrice;

    @Bind(R.id.error_view) TextView errorView;

    public PaymentDialog(Context context) {
        this(context, null);
    }

    public PaymentDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The layout editor's preview has no object graph, so injection is skipped there.
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }

        monthOptions = getResources().getStringArray(R.array.month_options);
        yearOptions = getResources().getStringArray(R.array.year_options);
    }

    final void dismissDialog() {
        Dialogs.dismissQuietly(dialog);
    }

    /**
     * The error view stays visible once shown; each later failure replaces its text.
     */
    final void setErrorMessage(String text) {
        errorView.setVisibility(VISIBLE);
        errorView.setText(text);
    }

    /**
     * Starts at 0, so the first cancel tap always falls outside the three-second window.
     */
    private long lastClickTime;

    @OnClick(R.id.cancel) void onCancelClicked() {
        // A second tap within three seconds dismisses the dialog.
        if (lastClickTime + 3000 > System.currentTimeMillis()) {
            dismissDialog();
        } else {
            Toast.makeText(getContext(), R.string.toast_cancel_payment_message, Toast.LENGTH_SHORT).show();
            // Example: a first tap at time t shows the toast; a tap at t+2000 ms satisfies t+3000
            // > t+2000 and dismisses; a tap at t+3500 ms shows the toast again and restarts the
            // window.
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Must run after onFinishInflate, since it writes to the bound views, and before a purchase
     * tap, which dereferences product.
     */
    public void bindProduct(Product product) {
        this.product = product;

        productName.setText(product.name);
        productDescription.setText(product.description);
        // The price is truncated to an int before formatting.
        productPrice.setText(Prices.formatPrice((int) product.price));

        // Only products with an OBD type collect a shipping address; the same check picks the
        // validation here and the Charge form in StripeTokenCallback.
        if (product.hasObdType()) {
            shippingLayout.setVisibility(VISIBLE);
        } else {
            shippingLayout.setVisibility(GONE);
        }
    }

    @OnClick(R.id.purchase) void onPurchaseClicked() {
        final Card card;
        try {
            String cardNum = number.getText().toString();

            // An unparsable option, an index outside the array or a failing Card constructor all
            // land in the catch below with the same invalid-card message.
            int month = Integer.parseInt(monthOptions[monthSpinner.getSelectedIndex()]);
            int year = Integer.parseInt(yearOptions[yearSpinner.getSelectedIndex()]);
            String cvcText = cvc.getText().toString();

            card = new Card(cardNum, month, year, cvcText);
        } catch (Exception e) {
            String message = getResources().getString(R.string.invalid_card_info_message);
            Timber.d(e, "Failed to create card");
            setErrorMessage(message);
            return;
        }

        // A card that builds but fails Stripe's own validation gets the same message, and no
        // progress dialog is shown.
        if (!card.validateCard()) {
            String message = getResources().getString(R.string.invalid_card_info_message);
            Timber.d(message);
            setErrorMessage(message);
            return;
        }

        // Every blank shipping field adds its own line, so leaving all six blank lists six lines
        // in one message.
        if (product.hasObdType()) {
            String errorMsg = "";

            if (Strings.isBlank(name.getText().toString())) {
                errorMsg += "Name cannot empty.\n";
            }

            if (Strings.isBlank(address.getText().toString())) {
                errorMsg += "Street address cannot empty.\n";
            }

            if (Strings.isBlank(city.getText().toString())) {
                errorMsg += "City cannot empty.\n";
            }

            if (Strings.isBlank(state.getText().toString())) {
                errorMsg += "State/Province/Region cannot empty.\n";
            }

            if (Strings.isBlank(zip.getText().toString())) {
                errorMsg += "Zip cannot empty.\n";
            }

            if (Strings.isBlank(country.getText().toString())) {
                errorMsg += "Country cannot empty.\n";
            }

            // errorMsg is empty only when no line was added, so any blank field stops the
            // purchase.
            if (!Strings.isBlank(errorMsg)) {
                setErrorMessage(errorMsg);
                return;
            }
        }

        // Shown before subscribing and dismissed by doAfterTerminate, on both success and error.
        ProgressDialog progressDialog = ProgressDialogs.createDefault(getContext());
        progressDialog.show();

        // The card is tokenized when subscribe runs, the Charge is swapped for the backend's
        // Purchase observable, and results switch to the main thread because PurchaseObserver
        // touches views. The shipping fields are read only when the token arrives, so edits made
        // while waiting are the ones charged.
        Observable.create(new CardTokenSource(this, card))
                .flatMap(new ChargeFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Dialogs.dismissAction(progressDialog))
                .subscribe(new PurchaseObserver(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Fills the @Bind fields and wires the click handlers; every other method assumes this has
        // happened.
        ButterKnife.bind(this);

        // Copies of the option arrays; their order must match monthOptions and yearOptions for the
        // index lookup to work.
        monthSpinner.attachDataSource(Lists.newArrayList(monthOptions));
        yearSpinner.attachDataSource(Lists.newArrayList(yearOptions));
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setPaymentStateListener(PaymentStateListener listener) {
        this.listener = listener;
    }

    /**
     * Receives true after a successful purchase and false after a failed one.
     */
    public interface PaymentStateListener {
        void onPaymentStateChanged(boolean state);
    }

}
