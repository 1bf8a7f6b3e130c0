package tw.alnonia.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.R;
import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.server.BackendServer;

/** The drawer's screens, Help and feedback, and About. */
@RunWith(AppTestRunner.class)
public class DrawerTest {
    private static final String ANN = "ann@example.com";

    /** The drawer slides without frames drawn here: its slide is run to its end as a frame would. */
    private static void endSlide(MainActivity activity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).computeScroll();
        Host.settle();
    }

    /** Opens the drawer with Home's menu button and taps the item. */
    static void choose(MainActivity activity, String item) {
        ViewGroup toolbar = (ViewGroup) Host.find(activity, "toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        endSlide(activity);
        Host.click(activity, item);
        endSlide(activity);
    }

    private static String screenClass(MainActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0).getClass().getSimpleName();
    }

    @Test
    public void eachItemOpensItsScreenOverHomeAndBackTwiceLeaves() {
        NotificationsTest.backendWithAnn().confirmEmail(ANN);
        MainActivity activity = NotificationsTest.logIn().get();
        String[][] items = {{"Profile", "ProfileView"}, {"Payment", "PaymentView"},
                {"Free credit", "FreeCreditView"}, {"Promotion", "PromotionView"},
                {"Help and feedback", "HelpFeedbackView"}, {"About", "AboutView"}};
        for (String[] item : items) {
            choose(activity, item[0]);
            assertEquals(item[1], screenClass(activity));
            String screen = Host.screen(activity);
            assertFalse(screen, screen.contains("design_menu_item_text") || screen.contains("-- dialog --"));
            activity.onBackPressed();
            Host.settle();
            assertEquals("HomeView", screenClass(activity));
        }

        activity.onBackPressed();
        assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackWithTextReachesTheServerAndBlankDoesNot() throws Exception {
        BackendServer server = NotificationsTest.backendWithAnn();
        MainActivity activity = NotificationsTest.logIn().get();
        choose(activity, "Help and feedback");

        Host.click(activity, "fab");
        Host.type(activity, "feed_back", "  ");
        Host.click(activity, "send");
        Host.click(activity, "fab");
        Host.type(activity, "feed_back", "Great app");
        Host.click(activity, "send");

        assertTrue(NotificationsTest.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals(Collections.singletonList("Great app"), server.feedbacks(ANN));
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("Thank you. Your feedback was sent.", ((TextView) toast.findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionItsDialogsAndPages() {
        NotificationsTest.backendWithAnn();
        MainActivity activity = NotificationsTest.logIn().get();
        choose(activity, "About");
        assertTrue(Host.screen(activity).contains("version: 0.3.1"));

        Host.click(activity, "legal_notices");
        assertTrue(Host.screen(activity).contains("Disclaimer"));
        ShadowDialog.getLatestDialog().dismiss();
        Host.click(activity, "licenses");
        assertTrue(Host.screen(activity).contains("-- dialog --\n-: Open source licenses"));
        ShadowDialog.getLatestDialog().dismiss();

        Host.click(activity, "terms");
        Intent terms = shadowOf(activity).getNextStartedActivity();
        Host.click(activity, "privacy");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://www.service.example/terms", terms.getDataString());
        assertEquals("https://www.service.example/privacy", privacy.getDataString());
    }
}
