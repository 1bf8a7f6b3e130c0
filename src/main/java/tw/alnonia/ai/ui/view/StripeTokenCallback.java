/*
 * Bridges Stripe's token callback into the Rx chain started by CardTokenSource. On success it
 * builds a Charge from the product, the token ID and, for OBD-type products, the shipping fields,
 * then emits it once and completes. On failure it logs and forwards the exception to the
 * subscriber.
 */
package tw.alnonia.ai.ui.view;

import com.stripe.android.TokenCallback;
import com.stripe.android.model.Token;

import rx.Subscriber;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.Charge;

class StripeTokenCallback implements TokenCallback {
    final CardTokenSource parent;
    final Subscriber subscriber;

    StripeTokenCallback(CardTokenSource parent, Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(Token token) {
        final Charge charge;

        // The shipping values are read from the dialog's fields at this moment, in the order city,
        // country, address, state, zip, name, which must match the Charge constructor's parameter
        // order.
        if (parent.dialog.product.hasObdType()) {
            charge = new Charge(
                    1,
                    parent.dialog.product.id,

                    parent.dialog.city.getText().toString(),
                    parent.dialog.country.getText().toString(),
                    parent.dialog.address.getText().toString(),
                    parent.dialog.state.getText().toString(),
                    parent.dialog.zip.getText().toString(),
                    parent.dialog.name.getText().toString(),

                    token.getId());
        } else {
            // Products without an OBD type send the fixed first argument 1, the product ID and the
            // token, with all six shipping values null.
            charge = new Charge(
                    1,
                    parent.dialog.product.id,

                    null, null, null, null, null, null,

                    token.getId());
        }

        // Emitting a single value and then completing lets flatMap start the backend request and
        // end the chain after its result.
        subscriber.onNext(charge);
        subscriber.onCompleted();
    }

    @Override
    public void onError(Exception exception) {
        Timber.w(exception, "Failed to get token from stripe.");
        subscriber.onError(exception);
    }
}
