/*
 * Tests the drawer's items, its Help and feedback form and the About screen, with Ann set up and
 * logged in through NotificationsTest. choose opens the drawer and taps an item, and other tests
 * use it too. screenClass names the class of the container's first child, which tells each item's
 * screen and the return to HomeView apart. The first test also checks that Home needs a second
 * back press before it finishes.
 */
package tw.alnonia.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.R;
import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.server.BackendServer;

/** The drawer's screens, Help and feedback, and About. */
@RunWith(AppTestRunner.class)
public class DrawerTest {
    private static final String ANN = "ann@example.com";

    /** Opens the drawer with Home's menu button and taps the item. */
    static void choose(MainActivity activity, String item) {
        Host.click(activity, "navigation");
        Host.click(activity, item);
    }

    private static String screenClass(MainActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0).getClass().getSimpleName();
    }

    @Test
    public void eachItemOpensItsScreenOverHomeAndBackTwiceLeaves() {
        NotificationsTest.backendWithAnn().confirmEmail(ANN);
        MainActivity activity = NotificationsTest.logIn().get();
        // Each pair is a drawer label and the simple class name of the view that label must put
        // into the container.
        String[][] items = {{"Profile", "ProfileView"}, {"Payment", "PaymentView"},
                {"Free credit", "FreeCreditView"}, {"Promotion", "PromotionView"},
                {"Help and feedback", "HelpFeedbackView"}, {"About", "AboutView"}};
        for (String[] item : items) {
            choose(activity, item[0]);
            assertEquals(item[1], screenClass(activity));
            String screen = Host.screen(activity);
            // The drawer must be closed and no dialog open. Ann was confirmed above so that Free
            // credit does not raise the activation dialog.
            assertFalse(screen, screen.contains("design_menu_item_text") || screen.contains("-- dialog --"));
            activity.onBackPressed();
            Host.settle();
            assertEquals("HomeView", screenClass(activity));
        }

        // On Home the first back only shows a toast, and the activity finishes only on the second.
        activity.onBackPressed();
        assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackWithTextReachesTheServerAndBlankDoesNot() {
        BackendServer server = NotificationsTest.backendWithAnn();
        MainActivity activity = NotificationsTest.logIn().get();
        choose(activity, "Help and feedback");

        Host.click(activity, "fab");
        // The two-space text is sent first and must never reach the server, so Great app is the
        // only feedback listed.
        Host.type(activity, "feed_back", "  ");
        Host.click(activity, "send");
        Host.click(activity, "fab");
        Host.type(activity, "feed_back", "Great app");
        Host.click(activity, "send");

        NotificationsTest.see(activity, "-- toast: Thank you. Your feedback was sent.");
        assertEquals(Collections.singletonList("Great app"), server.feedbacks(ANN));
    }

    @Test
    public void aboutShowsTheVersionItsDialogsAndPages() {
        NotificationsTest.backendWithAnn();
        MainActivity activity = NotificationsTest.logIn().get();
        choose(activity, "About");
        assertTrue(Host.screen(activity).contains("version: 0.3.1"));

        Host.click(activity, "legal_notices");
        assertTrue(Host.screen(activity).contains("Disclaimer"));
        // Each dialog is backed out of before the next button is tapped.
        ShadowDialog.getLatestDialog().onBackPressed();
        Host.click(activity, "licenses");
        assertTrue(Host.screen(activity).contains("-- dialog --\n-: Open source licenses"));
        ShadowDialog.getLatestDialog().onBackPressed();

        Host.click(activity, "terms");
        // Each intent is taken right after its own tap, so terms and privacy are not mixed up.
        Intent terms = shadowOf(activity).getNextStartedActivity();
        Host.click(activity, "privacy");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // Both links open as view intents on their fixed pages.
        assertEquals("https://www.service.example/terms", terms.getDataString());
        assertEquals("https://www.service.example/privacy", privacy.getDataString());
    }
}
