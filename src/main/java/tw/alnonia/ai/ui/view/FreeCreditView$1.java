/*
 * Observer for the cached user requested in FreeCreditView.onAttachedToWindow; for each user it
 * either fills the promo code field or asks for account activation.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.data.api.auth.User;
import tw.alnonia.ai.data.rx.OneshotObserver;

class FreeCreditView$1 extends OneshotObserver<User> {
    final FreeCreditView freeCreditView;

    FreeCreditView$1(FreeCreditView freeCreditView) {
        super();
        this.freeCreditView = freeCreditView;
    }

    @Override
    public void onNext(User user) {
        // Confirmation is read from userManager, not from the emitted user. When the account is
        // unconfirmed, the promo code text is left as it was.
        if (freeCreditView.userManager.isConfirmed()) {
            freeCreditView.promoCode.setText(user.referralCode);
        } else {
            freeCreditView.dialogHelper.showActivationDialog(freeCreditView.getContext(), freeCreditView.userManager);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged as warnings, so promoCode keeps whatever text it already had.
        Timber.w(e, "Failed to get cached user profile.");
    }
}
