/*
 * Map step of the resend chain: calls the backend's resend with the cached user's email, then
 * returns null so the chain emits a single Void.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Func1;

import tw.alnonia.ai.data.api.auth.ResetData;
import tw.alnonia.ai.data.api.auth.User;

class NeedActivationDialog$2 implements Func1<User, Void> {

	final NeedActivationDialog dialog;

	NeedActivationDialog$2(NeedActivationDialog dialog) {
		this.dialog = dialog;
	}

	@Override public Void call(User user) {
		dialog.services.getBackend().resend(new ResetData(user.email));
		return null;
	}

}
