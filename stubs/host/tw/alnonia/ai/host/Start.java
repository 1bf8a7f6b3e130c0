/*
 * Starts the app in its host here: Robolectric launches MainActivity with the launcher intent as
 * Android would, with the backend stand-in behind it (seeded from seed.json beside this file) and a
 * paired OBD-II adapter stand-in plugged into a simulated car, and prints what the screen shows:
 * the splash, then where it leads. Commands read from standard input then work the app as a user
 * would, until quit or the input's end:
 *   click ID-OR-TEXT | type ID TEXT | back | show | push MESSAGE | quit
 * After each one the host runs the services the app started and, when the app opened Facebook's
 * login page, plays it for the seeded Facebook person; what the app handed to another app (a web
 * page, e-mail, the share chooser) prints once, under the screen after the command.
 */
package tw.alnonia.ai.host;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewTreeObserver;

import com.facebook.FacebookActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.data.api.model.Edmunds;
import tw.alnonia.ai.data.api.model.OwnershipCost;
import tw.alnonia.ai.data.api.model.Seller;
import tw.alnonia.ai.data.api.model.VinAudit;
import tw.alnonia.ai.host.facebook.FacebookLoginPage;

import tw.alnonia.ai.host.obd.Car;
import tw.alnonia.ai.host.obd.Elm327;
import tw.alnonia.ai.host.server.BackendServer;
import tw.alnonia.ai.ui.MainActivity;

public final class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        if (!result.wasSuccessful()) {
            for (org.junit.runner.notification.Failure failure : result.getFailures()) {
                System.err.println(failure.getTrace());
            }
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    // a screen tall enough that a long report lays out whole, as scrolling it would show it
    @Config(shadows = Elm327.Device.class, qualifiers = "w400dp-h4000dp")
    public static class Session {
        @Test
        public void run() throws Exception {
            BackendServer server = Host.startBackend();
            seed(server);
            Elm327.plugIn(Elm327.pair("OBDII", "00:1D:A5:68:98:8B"), new Car().vin("1D4GP00R55B123456")
                    .storedCodes("P0143", "P0196").value(0x0D, 50, 60, 70).monitors(0x07, 0x65, 0x04));
            ActivityController<MainActivity> app = Host.start(null);
            final MainActivity activity = app.get();
            // The first frame drawn is printed: the splash.
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override public void onGlobalLayout() {
                            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            System.out.print(Host.screen(activity));
                        }
                    });
            app.visible();
            Host.settle();
            Host.runStartedServices();
            System.out.println("====");
            System.out.print(Host.screen(activity));
            // The phone has an e-mail app: the app hands e-mail only to one that takes mailto:.
            ResolveInfo mail = new ResolveInfo();
            mail.activityInfo = new ActivityInfo();
            mail.activityInfo.packageName = "com.example.mail";
            mail.activityInfo.name = "com.example.mail.Compose";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
            StringBuilder handedOff = new StringBuilder();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                String[] words = line.trim().split(" ", 3);
                try {
                    switch (words[0]) {
                        case "click": Host.click(activity, line.trim().substring(6)); break;
                        case "type": Host.type(activity, words[1], words.length > 2 ? words[2] : ""); break;
                        case "back": Host.back(activity); break;
                        case "show": Host.settle(); break;
                        case "push": Push.deliver(2999, server.postToSignedIn(line.trim().substring(4).trim()), "notification"); break;
                        default: System.out.println("? click ID-OR-TEXT | type ID TEXT | back | show | push MESSAGE | quit"); continue;
                    }
                    Host.runStartedServices();
                    for (ShadowActivity.IntentForResult opened; (opened = shadowOf(activity).peekNextStartedActivityForResult()) != null; ) {
                        if (opened.intent.getComponent() != null
                                && opened.intent.getComponent().getClassName().equals(FacebookActivity.class.getName())) {
                            FacebookLoginPage.signIn(server, activity, FACEBOOK_EMAIL, "Dana");
                        } else { // another app, or the chooser over them, shows it
                            handedOff.append(handOff(shadowOf(activity).getNextStartedActivityForResult().intent));
                        }
                    }
                } catch (RuntimeException e) {
                    System.out.println("! " + e.getMessage());
                }
                System.out.println("====");
                System.out.print(Host.screen(activity));
                System.out.print(handedOff);
                handedOff.setLength(0);
            }
            server.stop();
        }
    }

    private static final String FACEBOOK_EMAIL = "dana@example.com";

    /**
     * What the app started for another app, on one line: its action and address; for the chooser,
     * its title and then the intent it offers; the subject and text it shares.
     */
    private static String handOff(Intent intent) {
        StringBuilder out = new StringBuilder("-- opened: ").append(intent.getAction());
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            out.append(" \"").append(intent.getCharSequenceExtra(Intent.EXTRA_TITLE)).append("\":");
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            out.append(' ').append(intent.getAction());
        }
        if (intent.getData() != null) {
            out.append(' ').append(intent.getData());
        }
        if (intent.hasExtra(Intent.EXTRA_SUBJECT)) {
            out.append("; subject: ").append(intent.getCharSequenceExtra(Intent.EXTRA_SUBJECT));
        }
        if (intent.hasExtra(Intent.EXTRA_TEXT)) {
            out.append("; text: ").append(intent.getCharSequenceExtra(Intent.EXTRA_TEXT));
        }
        return out.toString().replace('\n', ' ') + "\n";
    }

    /**
     * For each car of seed.json, what only a third party has (spec, market price, reviews, history,
     * ownership costs, seller); the first car is the sample report. One product, one promotion code,
     * and Ann, who has a report of the second car on the backend only.
     */
    private static void seed(BackendServer server) throws IOException {
        Gson gson = new Gson();
        JsonObject cars = new JsonParser().parse(new String(Files.readAllBytes(
                Paths.get("stubs/host/tw/alnonia/ai/host/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> car : cars.entrySet()) {
            JsonObject seed = car.getValue().getAsJsonObject();
            server.seedSpec(car.getKey(), gson.fromJson(seed.get("spec"), Attributes.class));
            server.seedMarketPrice(car.getKey(), seed.get("market_price").getAsFloat());
            server.seedReviews(car.getKey(), gson.fromJson(seed.get("reviews"), Edmunds.class));
            server.seedHistory(car.getKey(), gson.fromJson(seed.get("history"), VinAudit.class));
            server.seedCosts(car.getKey(), gson.fromJson(seed.get("costs"), OwnershipCost.class));
            server.seedSeller(car.getKey(), gson.fromJson(seed.get("seller"), Seller.class));
        }
        server.addSample("1HGCM82633A004352");
        server.addProduct("5 credits", "Five reports", 9.99f, 5, 0);
        server.addPromotionCode("SPRING", 3);
        server.addUser("ann@example.com", "secret12", "Ann");
        server.confirmEmail("ann@example.com");
        server.addReport("ann@example.com", "1D4GP00R55B123456");
    }
}
