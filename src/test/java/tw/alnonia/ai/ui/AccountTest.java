/*
 * Drives the account screens of MainActivity end to end against a BackendServer started for each
 * test. Small helpers fill the sign-up and login forms by view id name and read the hello view.
 * Each test then checks either the text dumped by Host.screen or what the server recorded, such as
 * mails sent, report flags or users. One test wraps UserManager's backend service in a dynamic
 * proxy that fails only the profile calls. It shows that neither a login nor a sign-up without a
 * profile leaves the user logged in.
 */
package tw.alnonia.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import retrofit.RetrofitError;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.BackendService;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.facebook.FacebookLoginPage;
import tw.alnonia.ai.host.server.BackendServer;

/** The account jobs: sign-up, e-mail and Facebook login, logout by an expired token, password
 * reset, activation resend, and Home's update check and recovery of the user's reports. */
@RunWith(AppTestRunner.class)
public class AccountTest {
    private static final String ANN = "ann@example.com";
    private static final String FORD = "1FTFW1ET5DFC10312";

    /**
     * Launches a fresh activity with no intent and signs up with a fixed name and password. The
     * email is a parameter so a test can sign up a second user. The controller is returned so the
     * caller can drive the activity's lifecycle.
     */
    private static ActivityController<MainActivity> signUp(String email) {
        ActivityController<MainActivity> controller = Host.launch(null);
        Host.click(controller.get(), "action_signup");
        Host.type(controller.get(), "name", "Ann");
        Host.type(controller.get(), "email", email);
        Host.type(controller.get(), "password", "secret1");
        Host.click(controller.get(), "signup");
        return controller;
    }

    /**
     * Fills the login form for ANN with the given password and submits it. The caller must already
     * be showing the login form.
     */
    private static void logIn(MainActivity activity, String password) {
        Host.type(activity, "email", ANN);
        Host.type(activity, "password", password);
        Host.click(activity, "login");
    }

    private static String hello(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.hello)).getText().toString();
    }

    /**
     * Covers a whole session: sign-up reaches Home, a revoked token forces a new login, the form
     * rejects an empty and a wrong entry, and the right password brings back the server's report.
     */
    @Test
    public void aNewUserSignsUpIsLoggedOutByAnExpiredTokenAndLogsInAgain() {
        BackendServer server = Host.startBackend();
        ActivityController<MainActivity> first = signUp(ANN);
        assertTrue(Host.screen(first.get()).contains("tab_layout"));
        assertEquals("Ann", hello(first.get()));

        // The report is added on the server before the token is revoked. Seeing it after the
        // second login therefore shows Home fetched it from the server.
        server.addReport(ANN, FORD);
        server.revokeTokens(ANN);
        // Destroying the first activity makes the next launch a fresh start with a stored user
        // whose token the server now refuses.
        first.pause().stop().destroy();
        MainActivity activity = Host.launch(null).get();
        assertTrue(Host.screen(activity).contains("Please log in to continue."));
        Host.click(activity, "login");
        Host.click(activity, "action_login");

        // Submitting with the email field empty must be refused with the field's own error, not a
        // snackbar.
        Host.click(activity, "login");
        assertEquals("The field must not be empty", ((TextView) Host.find(activity, "email")).getError().toString());
        logIn(activity, "wrong12");
        assertTrue(Host.screen(activity).contains("snackbar_text: Wrong email or password."));
        logIn(activity, "secret1");
        // The Ford report added earlier appears only once the correct password has logged Ann in.
        assertTrue(Host.screen(activity).contains("year: 2013\nmake: Ford\n"));
    }

    @Test
    public void aLoginOrSignUpWhoseProfileCannotBeHadStaysLoggedOut() {
        BackendServer server = Host.startBackend();
        server.addUser(ANN, "secret1", "Ann");
        MainActivity activity = Host.launch(null).get();
        UserManager users = activity.userManager;
        BackendService backend = ReflectionHelpers.getField(users, "backendService");
        // Only the two profile calls, getUser and user, throw a network error. Every other
        // BackendService method is passed through to the real service, so the login and sign-up
        // requests themselves still succeed.
        ReflectionHelpers.setField(users, "backendService", Proxy.newProxyInstance(BackendService.class.getClassLoader(),
                new Class<?>[]{BackendService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getUser") || method.getName().equals("user")) {
                        throw RetrofitError.networkError(server.url(), new IOException("The link dropped"));
                    }
                    return method.invoke(backend, args);
                }));
        Host.click(activity, "action_login");
        logIn(activity, "secret1");
        assertTrue(Host.screen(activity).contains("snackbar_text: Cannot reach the server."));

        // After the check, isLoggedIn must be false, so no half-finished login was kept.
        users.checkLoginState(null, null); // as the next start does
        assertFalse(users.isLoggedIn());
        // Sign-up also goes through the failing profile call, so it too must leave nobody logged
        // in.
        signUp("bo@example.com");
        users.checkLoginState(null, null);
        assertFalse(users.isLoggedIn());
    }

    @Test
    public void signingUpTwiceWithOneEmailShowsTheServersError() {
        // The address already exists on the server. The server's error text must reach the
        // snackbar, and the sign-up button must stay on screen.
        Host.startBackend().addUser(ANN, "secret9", "Ann");
        MainActivity activity = signUp(ANN).get();
        String screen = Host.screen(activity);
        assertTrue(screen, screen.contains("signup: Sign up") && screen.contains("snackbar_text: has already been taken"));
    }

    @Test
    public void facebookLoginTurnsItsTokenIntoAUser() {
        BackendServer server = Host.startBackend();
        MainActivity activity = Host.launch(null).get();
        Host.click(activity, "action_login");
        Host.click(activity, "fb_login");
        // The login ends at Home greeting Bob, the name given at the Facebook step, so the
        // Facebook token has been turned into a user on the server.
        FacebookLoginPage.signIn(server, activity, "bob@example.com", "Bob");
        assertTrue(Host.screen(activity).contains("tab_layout"));
        assertEquals("Bob", hello(activity));
    }

    @Test
    public void forgottenPasswordMailsAResetToTheTypedAddress() {
        BackendServer server = Host.startBackend();
        server.addUser(ANN, "secret1", "Ann");
        MainActivity activity = Host.launch(null).get();
        Host.click(activity, "action_login");
        Host.type(activity, "email", ANN);
        Host.click(activity, "forgot_password");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals(Collections.singletonList("reset"), server.mails(ANN));
    }

    @Test
    public void anUnconfirmedUserResendsTheActivationMail() {
        BackendServer server = Host.startBackend();
        MainActivity activity = signUp(ANN).get();
        DrawerTest.choose(activity, "Free credit");
        Host.click(activity, "need_activation_dialog_resend");
        // Two confirm mails are expected: one sent for the sign-up itself and one for the resend.
        assertEquals(Arrays.asList("confirm", "confirm"), server.mails(ANN));
        assertTrue(Host.screen(activity).contains("-- toast: Activation email sent. Please check your inbox."));
    }

    @Test
    public void aNewerVersionIsOfferedAndDecliningItStillRecoversTheReports() {
        BackendServer server = Host.startBackend();
        // With a latest version of 32 on the server, the login offers an update. The report list
        // must not show until that dialog is answered.
        server.setLatestAndroidVersion(32);
        server.addUser(ANN, "secret1", "Ann");
        server.addReport(ANN, FORD);
        MainActivity activity = Host.launch(null).get();
        Host.click(activity, "action_login");
        logIn(activity, "secret1");
        String screen = Host.screen(activity);
        assertTrue(screen, screen.contains("New version available"));
        assertFalse(screen, screen.contains("Ford"));
        // Declining the update must still go on to recover the reports from the server.
        Host.click(activity, "Cancel");
        assertTrue(Host.screen(activity).contains("year: 2013\nmake: Ford\n"));
    }

    @Test
    public void archivingAndRestoringAReportChangesItOnTheServer() {
        BackendServer server = Host.startBackend();
        server.addUser(ANN, "secret1", "Ann");
        server.addReport(ANN, FORD);
        MainActivity activity = Host.launch(null).get();
        Host.click(activity, "action_login");
        logIn(activity, "secret1");
        Host.click(activity, "arrow_down");
        // In the row's arrow menu, capture_photo is what sets the server's archived flag to true
        // here.
        Host.click(activity, "capture_photo");
        assertTrue(server.report(ANN, FORD).contains("\"archived\":true"));

        Host.click(activity, "Archived");
        String screen = Host.screen(activity);
        // The dump lists the row's views in order under the archived list, so the Ford row has
        // moved to the Archived tab.
        assertTrue(screen, screen.contains("homeArchivedList: \nmake_logo: \narrow_down_layout: \narrow_down: More\nyear: 2013"));
        Host.click(activity, "arrow_down");
        // cancel_pick from the same menu moves the row back under Checked and clears the flag on
        // the server.
        Host.click(activity, "cancel_pick");
        Host.click(activity, "Checked");
        assertTrue(Host.screen(activity).contains("homeCheckedList: \nmake_logo: \narrow_down_layout: \narrow_down: More\nyear: 2013"));
        assertTrue(server.report(ANN, FORD).contains("\"archived\":false"));
    }
}
