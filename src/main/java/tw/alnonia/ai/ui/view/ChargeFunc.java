/*
 * Second stage of the purchase chain: turns the Charge built after tokenizing into the backend's
 * charge request, whose Purchase result flatMap passes on to PurchaseObserver.
 */
package tw.alnonia.ai.ui.view;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.Charge;
import tw.alnonia.ai.data.api.model.Purchase;

class ChargeFunc implements Func1<Charge, Observable<Purchase>> {
    final PaymentDialog dialog;

    ChargeFunc(PaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Observable<Purchase> call(Charge charge) {
        return dialog.services.getBackend().asyncCharges(charge);
    }
}
