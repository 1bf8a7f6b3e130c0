/*
 * Wraps Facebook SDK login and link sharing. loginWithFacebook registers a result callback on the
 * shared LoginManager and only then starts the login, so the result reaches that callback through
 * callbackManager. A successful login with a non-blank token becomes a SocialAuthData tagged
 * "facebook" and is handed to the listener. A cancel is ignored and an error is only logged.
 * shareLink shows a link-share dialog only when the SDK reports it can show link content.
 */
package tw.alnonia.ai.util;

import android.app.Activity;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

import tw.alnonia.ai.data.api.auth.SocialAuthData;
import tw.alnonia.ai.ui.MainActivity;

public class Facebooks {

    /**
     * These read permissions are requested on every login: profile, friends and email.
     */
    private static final List<String> READ_PERMISSIONS =
            Arrays.asList("public_profile", "user_friends", "email");

    /**
     * Receives the token from a successful login. It is never called for a cancel, an error or a
     * blank token.
     */
    public interface OnSuccessListener {
        void onTokenReceived(SocialAuthData socialAuthData);
    }

    private Facebooks() {
    }

    public static void loginWithFacebook(final MainActivity activity,
                                         final CallbackManager callbackManager,
                                         final OnSuccessListener listener) {
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        String accessToken = loginResult.getAccessToken().getToken();

                        Timber.d("Facebook token received.");

                        // A blank token is dropped silently, and the listener hears nothing.
                        if (!Strings.isBlank(accessToken)) {
                            SocialAuthData socialAuthData = new SocialAuthData(accessToken, "facebook");

                            // The listener may be null, in which case the login only has its side
                            // effects.
                            if (listener != null) {
                                listener.onTokenReceived(socialAuthData);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Timber.w(error, "Failed to login facebook.");
                    }
                });

        LoginManager.getInstance().logInWithReadPermissions(activity, READ_PERMISSIONS);
    }

    static void shareLink(Activity activity,
                          CallbackManager callbackManager,
                          final FacebookCallback<Sharer.Result> callback) {

        // When link content cannot be shown, nothing happens and the callback is never invoked.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://share.example"))
                    .build();

            final ShareDialog shareDialog = new ShareDialog(activity);

            // A null callback means share results are not reported to the caller.
            if (callback != null) {
                shareDialog.registerCallback(callbackManager, callback);
            }

            shareDialog.show(linkContent);
        }
    }
}
