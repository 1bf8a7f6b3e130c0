/*
 * Tests push messages and the notification center against a backend where Ann exists. Shared
 * helpers do the setup and waiting: they start that backend, log Ann in until the
 * notification_center view shows, wait for text on screen, poll a condition between settles, and
 * count the center's rows. Tests post notifications on the server, then check the badge, the paged
 * list and its read marks. They also check what a delivered push does to the badge, the activation
 * dialog and the system notification.
 */
package tw.alnonia.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.Push;
import tw.alnonia.ai.host.server.BackendServer;

/** Push messages and the notification center. */
@RunWith(AppTestRunner.class)
public class NotificationsTest {
    private static final String ANN = "ann@example.com";

    public static BackendServer backendWithAnn() {
        BackendServer server = Host.startBackend();
        server.addUser(ANN, "secret12", "Ann");
        return server;
    }

    /** Logs Ann in through the screens and waits for Home. */
    public static ActivityController<MainActivity> logIn() {
        ActivityController<MainActivity> app = Host.launch(null);
        Host.click(app.get(), "action_login");
        Host.type(app.get(), "email", ANN);
        Host.type(app.get(), "password", "secret12");
        Host.click(app.get(), "login");
        see(app.get(), "notification_center");
        return app;
    }

    /** Runs the app until the screen shows the text, at most a minute; fails if it doesn't. */
    public static String see(MainActivity activity, String text) {
        String screen = Host.waitFor(activity, text);
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    /** Lets the app run until the condition holds (background work takes real time), at most a minute. */
    static boolean until(Callable<Boolean> condition) throws Exception {
        // There are at most 20 settles. The condition is asked once more after the loop so the
        // last settle's effect counts, and that answer is returned for the caller to assert.
        for (int i = 0; i < 20 && !condition.call(); i++) {
            Host.settle();
        }
        return condition.call();
    }

    private static int rows(MainActivity activity) {
        return ((RecyclerView) Host.find(activity, "recyclerview")).getAdapter().getItemCount();
    }

    @Test
    public void centerShowsTheFirstPageAndATapMarksItRead() throws Exception {
        BackendServer server = backendWithAnn();
        long last = 0;
        for (int i = 1; i <= 12; i++) {
            // Only the twelfth message carries a page link to Add a car, and last keeps that
            // notification's id for the read check.
            last = server.postNotification(ANN, "Message " + i, i == 12 ? "page#Add a car#addCarByVin" : null);
        }
        MainActivity activity = logIn().get();
        // Twelve unread notifications show on the badge as 9+.
        see(activity, "notification_count: 9+");
        // The login must also register exactly one device for push with the server.
        assertTrue(until(() -> server.gcmDevices(ANN).size() == 1));

        Host.click(activity, "notification_center");
        // The first page holds 10 of the 12 messages.
        assertEquals(10, rows(activity));
        Host.click(activity, "Message 12");
        assertTrue(Host.screen(activity).contains("hint: Message 12"));
        // Copied into a final local so the lambda below can capture it.
        final long id = last;
        assertTrue(until(() -> server.notificationRead(ANN, id)));
        // The link in message 12 must open the VIN entry screen.
        Host.click(activity, "Add a car");
        assertTrue(Host.screen(activity).contains("vin_input"));
    }

    @Test
    public void scrollingToTheEndLoadsOlderPagesUntilAnEmptyOne() throws Exception {
        BackendServer server = backendWithAnn();
        for (int i = 1; i <= 12; i++) {
            server.postNotification(ANN, "Message " + i, null);
        }
        MainActivity activity = logIn().get();
        see(activity, "notification_count: 9+");
        Host.click(activity, "notification_center");
        RecyclerView list = (RecyclerView) Host.find(activity, "recyclerview");

        // The first scroll past the end must bring the count to 13: the twelve messages plus one
        // more row. The second scroll gets an empty page and must leave exactly 12.
        list.scrollBy(0, 100000);
        assertTrue(until(() -> rows(activity) == 12 + 1));
        list.scrollBy(0, 100000);
        assertTrue(until(() -> rows(activity) == 12));
    }

    @Test
    public void badgeCountsTheUnreadOnes() {
        BackendServer server = backendWithAnn();
        server.postNotification(ANN, "First", null);
        server.postNotification(ANN, "Second", null);
        MainActivity activity = logIn().get();
        see(activity, "notification_count: 2");

        Host.click(activity, "notification_center");
        // Tapping First marks it read while the center still lists Second. After going back, the
        // badge drops from 2 to 1.
        Host.click(activity, "First");
        see(activity, "notification_center_item_message: Second");
        activity.onBackPressed();
        see(activity, "notification_count: 1");
    }

    @Test
    public void pushShowsANotificationWhoseTapOpensTheCenterAndActivationClosesItsDialog() throws Exception {
        BackendServer server = backendWithAnn();
        ActivityController<MainActivity> app = logIn();
        MainActivity activity = app.get();
        server.postNotification(ANN, "Credits added", null);
        // After the push arrives, the badge must count the notification already posted on the
        // server.
        Push.deliver(2, 1, "credits");
        see(activity, "notification_count: 1");

        DrawerTest.choose(activity, "Free credit");
        assertTrue(Host.screen(activity).contains("-- dialog --"));
        server.confirmEmail(ANN);
        // Confirming on the server and delivering a confirmed push must close the activation
        // dialog opened from Free credit.
        Push.deliver(1, 1, "confirmed");
        assertFalse(Host.screen(activity).contains("-- dialog --"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The system notification's content intent is handed to the running activity as a new
        // intent, which must open the center with the posted message.
        Notification notification = shadowOf(manager).getNotification(293514);
        app.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        see(activity, "notification_center_item_message: Credits added");
        server.postNotification(ANN, "More credits", null);
        // A second credits push while the center is open must add the new message to its list.
        Push.deliver(2, 1, "credits");
        see(activity, "notification_center_item_message: More credits");
    }
}
