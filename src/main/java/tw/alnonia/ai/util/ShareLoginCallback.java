/*
 * Facebook login callback that opens the link-share dialog once login succeeds. It forwards a
 * cancel or an error to the wrapped share callback. The three fields must be set before the
 * callback fires.
 */
package tw.alnonia.ai.util;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import timber.log.Timber;

final class ShareLoginCallback implements FacebookCallback {

    Activity activity;
    CallbackManager callbackManager;
    FacebookCallback callback;

    @Override
    public void onSuccess(Object o) {
        // The raw callback assumes every success payload is a LoginResult. Any other type throws
        // ClassCastException.
        handleLoginResult((LoginResult) o);
    }

    public void handleLoginResult(LoginResult loginResult) {
        String accessToken = loginResult.getAccessToken().getToken();

        Timber.d("Facebook token received.");

        // With a blank token no share dialog opens, and the wrapped callback is not notified.
        if (!Strings.isBlank(accessToken)) {
            Facebooks.shareLink(activity, callbackManager, callback);
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onError(FacebookException error) {
        Timber.w(error, "Failed to login facebook.");

        if (callback != null) {
            callback.onError(error);
        }
    }
}
