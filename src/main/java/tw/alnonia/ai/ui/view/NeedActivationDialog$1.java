/*
 * Final observer of the resend chain. When a value arrives it shows the activation message through
 * the dialog's DialogHelper. On error it only logs a warning.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.rx.OneshotObserver;

class NeedActivationDialog$1 extends OneshotObserver {

	final NeedActivationDialog dialog;

	NeedActivationDialog$1(NeedActivationDialog dialog) {
		this.dialog = dialog;
	}

	public void onResendSuccess(Void aVoid) {
		dialog.dialogHelper.showMessage(dialog.getContext(), R.string.dialog_need_activation_message);
	}

	@Override public void onNext(Object o) {
		// The value is the null that NeedActivationDialog$2 returns, so the Void cast always
		// succeeds.
		onResendSuccess((Void) o);
	}

	@Override public void onError(Throwable throwable) {
		Timber.w(throwable, "Failed to resend.");
	}

}
