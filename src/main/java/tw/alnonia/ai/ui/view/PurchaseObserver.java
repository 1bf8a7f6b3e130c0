/*
 * Final stage of the purchase chain, receiving the backend's Purchase on the main thread. On
 * success it records analytics, asks listeners to refresh, closes the dialog and tells the
 * listener true; on failure it shows an error and tells the listener false.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.Purchase;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.TrackEvents;

class PurchaseObserver extends OneshotObserver<Purchase> {
    final PaymentDialog dialog;

    PurchaseObserver(PaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Purchase purchase) {
        // The success event is sent twice: once bare here, and once below with the plan name taken
        // from the displayed product name.
        dialog.mixpanel.track(TrackEvent.PurchaseSuccess.getEventName());

        TrackEvents.builder(dialog.mixpanel)
                .withEvent(TrackEvent.PurchaseSuccess)
                .withProperty("PlanName", dialog.productName.getText().toString())
                .track();

        // Posted before dismissing, so subscribers can refresh while the dialog is still closing.
        EventBuses.getInstance().post(new PaymentView.RefreshEvent());
        dialog.dismissDialog();

        if (dialog.listener != null) {
            dialog.listener.onPaymentStateChanged(true);
        }
    }

    /**
     * Reached on token, backend or Stripe callback failures, since each is forwarded down the same
     * chain; the dialog stays open so the user can retry.
     */
    @Override
    public void onError(Throwable e) {
        Timber.w(e, "Failed to purchase product");
        dialog.setErrorMessage(dialog.getResources().getString(R.string.failed_to_purchase_message));

        if (dialog.listener != null) {
            dialog.listener.onPaymentStateChanged(false);
        }
    }
}
