/*
 * Starts the purchase pipeline. When subscribed, it asks Stripe to turn the entered card into a
 * token, and StripeTokenCallback later emits the resulting Charge, or an error, to the same
 * subscriber. The publishable key is read from the dialog's resources on every subscription.
 */
package tw.alnonia.ai.ui.view;

import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.exception.AuthenticationException;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.Charge;

class CardTokenSource implements Observable.OnSubscribe<Charge> {
    final PaymentDialog dialog;
    final Card card;

    CardTokenSource(PaymentDialog dialog, Card card) {
        this.dialog = dialog;
        this.card = card;
    }

    @Override
    public void call(Subscriber<? super Charge> subscriber) {
        try {
            String publicKey = dialog.getResources().getString(R.string.stripe_publishable_api_key);
            Stripe stripe = new Stripe(publicKey);
            // The subscriber is handed to the callback, so nothing is emitted here; the emission
            // happens only once Stripe answers.
            stripe.createToken(card, new StripeTokenCallback(this, subscriber));

        } catch (AuthenticationException e) {
            // A key rejected by the Stripe constructor is logged and reported through the dialog's
            // error view.
            Timber.w(e, "Failed to create stripe instance.");
            dialog.setErrorMessage(dialog.getResources().getString(R.string.failed_to_purchase_message));
        }
    }
}
