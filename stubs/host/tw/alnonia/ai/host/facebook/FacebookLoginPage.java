/*
 * Stand-in for Facebook's login page (the OAuth dialog that the Facebook SDK shows in a WebView),
 * which can't be had here. The SDK runs for real: LoginManager starts its FacebookActivity, whose
 * WebView would load Facebook's page. This plays the page for a person with a Facebook account:
 * signing in issues a new access token for the app, makes the backend stand-in know it as this
 * person (the real backend asks Facebook), and redirects to the redirect_uri the SDK sent, as the
 * page does. FacebookActivity's result then goes back to the activity that started it.
 */
package tw.alnonia.ai.host.facebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.FacebookActivity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.server.BackendServer;

public final class FacebookLoginPage {
    private static final SecureRandom RANDOM = new SecureRandom();

    private FacebookLoginPage() {
    }

    /** The person signs in on the page the app opened and grants what it asked for. */
    public static void signIn(BackendServer server, Activity app, String email, String firstName) {
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        ActivityController<FacebookActivity> page = open(app, started);
        WebView web = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        Uri asked = Uri.parse(shadowOf(web).getLastLoadedUrl());
        String token = new BigInteger(160, RANDOM).toString(36);
        server.addFacebookAccount(token, email, firstName);
        String signed = "sig." + Base64.getEncoder().encodeToString(("{\"user_id\":\""
                + new BigInteger(50, RANDOM) + "\"}").getBytes(StandardCharsets.UTF_8));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, asked.getQueryParameter("redirect_uri")
                + "#access_token=" + token + "&expires_in=5184000&granted_scopes=" + asked.getQueryParameter("scope")
                + "&signed_request=" + Uri.encode(signed));
        answer(app, started, page);
    }

    private static ActivityController<FacebookActivity> open(Activity app, ShadowActivity.IntentForResult started) {
        ActivityController<FacebookActivity> page = Robolectric.buildActivity(FacebookActivity.class, started.intent);
        shadowOf(page.get()).setCallingActivity(app.getComponentName());
        page.setup();
        Host.settle();
        return page;
    }

    private static void answer(Activity app, ShadowActivity.IntentForResult started, ActivityController<FacebookActivity> page) {
        Host.settle();
        shadowOf(app).receiveResult(started.intent, shadowOf(page.get()).getResultCode(), shadowOf(page.get()).getResultIntent());
        page.pause().stop().destroy();
        Host.settle();
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = find(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }
}
