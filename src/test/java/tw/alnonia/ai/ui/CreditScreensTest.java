/*
 * Tests the screens the drawer opens for credits: card purchase, the referral code and its
 * sharing, promotion codes and the profile. logIn and tapAndSee are also used by other tests.
 * logIn creates Ann on the given server, optionally confirms her email, and logs her in through
 * the screens. tapAndSee clicks without settling and then waits for the snackbar. Where credits
 * change, the tests check the server's own count as well as the screen.
 */
package tw.alnonia.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.R;
import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.server.BackendServer;

/** Buying credits, free credit by referral, promotion codes and the profile, from the drawer. */
@RunWith(AppTestRunner.class)
public class CreditScreensTest {
    static final String ANN = "ann@example.com";

    /**
     * confirmed decides whether the server marks Ann's email as confirmed before she logs in. Free
     * credit shows the code only for a confirmed user and the activation dialog otherwise.
     */
    static MainActivity logIn(BackendServer server, boolean confirmed) {
        server.addUser(ANN, "secret12", "Ann");
        if (confirmed) {
            server.confirmEmail(ANN);
        }
        MainActivity activity = Host.launch(null).get();
        Host.click(activity, "action_login");
        Host.type(activity, "email", ANN);
        Host.type(activity, "password", "secret12");
        Host.click(activity, "login");
        return activity;
    }

    /** Taps the view without settling and waits for the snackbar text the tap should show. */
    static void tapAndSee(MainActivity activity, String idName, String snackbar) {
        Host.find(activity, idName).performClick();
        // The appended newline makes the match end with the message, so a longer snackbar that
        // only begins with it fails.
        NotificationsTest.see(activity, "snackbar_text: " + snackbar + "\n");
    }

    @Test
    public void aPurchaseIsRefusedUnpaidAndGoesThroughOnceTheRunPays() {
        BackendServer server = Host.startBackend();
        // The only product offered is worth five credits, which is the total expected after the
        // paid purchase.
        server.addProduct("5 credits", "Five reports", 9.99f, 5, 0);
        MainActivity activity = logIn(server, false);
        DrawerTest.choose(activity, "Payment");
        Host.click(activity, "5 credits");
        // With the card fields still empty, the purchase must stop at the card check.
        Host.click(activity, "purchase");
        assertTrue(Host.screen(activity).contains("error_view: Please check the card details."));

        Host.type(activity, "number", "4242424242424242");
        Host.type(activity, "cvc", "123");
        Host.click(activity, "expiry_year");
        ListPopupWindow years = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        // The last entry of the expiry-year popup is picked so that every card field is filled for
        // the next try.
        years.performItemClick(years.getListView().getCount() - 1);
        Host.click(activity, "purchase");
        // The card passes the form, but the server has not been set to let charges pay. The
        // purchase fails and Ann's credits stay at 0.
        assertTrue(Host.screen(activity).contains("error_view: The purchase failed. You were not charged."));
        assertEquals(0, server.credits(ANN));

        // Once charges pay, the same tap adds the five credits and the purchase button leaves the
        // screen.
        server.setChargesPay(true);
        Host.click(activity, "purchase");
        String screen = Host.screen(activity);
        assertTrue(screen, screen.contains("credits: 5") && !screen.contains("purchase: "));
        assertEquals(5, server.credits(ANN));
    }

    @Test
    public void freeCreditShowsTheReferralCodeToCopyAndMail() {
        MainActivity activity = logIn(Host.startBackend(), true);
        // A mail app is registered for mailto SENDTO intents so the email share has an activity to
        // resolve. The intent it starts is read back below.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        DrawerTest.choose(activity, "Free credit");
        String code = ((TextView) Host.find(activity, "promo_code")).getText().toString();
        assertFalse(code.isEmpty());

        Host.click(activity, "copy_promo_code");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying must put exactly the shown code into the clipboard's first item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Host.click(activity, "share_email");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Ann invites you"));
        // The mail's subject uses Ann's name and its body carries the same code.
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains(code));
    }

    @Test
    public void freeCreditAsksAnUnconfirmedUserToActivateInstead() {
        MainActivity activity = logIn(Host.startBackend(), false);
        DrawerTest.choose(activity, "Free credit");
        String screen = Host.screen(activity);
        // For an unconfirmed user the code field stays empty and the activation dialog with its
        // resend button shows instead. Backing out of it returns to Home.
        assertTrue(screen, screen.contains("promo_code: \n") && screen.contains("need_activation_dialog_resend"));
        ShadowDialog.getLatestDialog().onBackPressed();
        Host.settle();
        assertTrue(Host.screen(activity).contains("tab_layout"));
    }

    @Test
    public void anUnknownCodeIsRefusedAndAnAddedCodeRaisesCreditsOnce() {
        BackendServer server = Host.startBackend();
        MainActivity activity = logIn(server, false);
        DrawerTest.choose(activity, "Promotion");
        Host.type(activity, "promo_code", "SPRING");
        tapAndSee(activity, "apply", "Invalid promotion code");

        // The code is added on the server only after the first refusal, so each apply asks the
        // server. Three credits from a start of 0 gives the 3 in the message.
        server.addPromotionCode("SPRING", 3);
        tapAndSee(activity, "apply", "Code applied. You now have 3 credits.");
        Host.type(activity, "promo_code", "SPRING");
        // Applying the same code again is refused, and the server's total stays at 3.
        tapAndSee(activity, "apply", "You have already redeemed this code");
        assertEquals(3, server.credits(ANN));
    }

    @Test
    public void aChangedNameIsSavedAndShownInTheDrawer() {
        MainActivity activity = logIn(Host.startBackend(), false);
        DrawerTest.choose(activity, "Profile");
        String screen = Host.screen(activity);
        assertTrue(screen, screen.contains("email: ann@example.com\n") && screen.contains("name: Ann\n"));

        Host.type(activity, "name", "Annie");
        tapAndSee(activity, "update", "Your profile was updated.");
        // The new name must also reach the hello view, not only the profile form.
        assertEquals("Annie", ((TextView) activity.findViewById(R.id.hello)).getText().toString());
    }
}
