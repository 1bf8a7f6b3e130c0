/*
 * Starts the app in its host here: Robolectric launches MainActivity with the launcher intent as
 * Android would, with the backend stand-in behind it and a paired OBD-II adapter stand-in plugged
 * into a simulated car, and prints what the screen shows: the splash, then where it leads. Commands
 * read from standard input then work the app as a user would:
 *   click ID-OR-TEXT | type ID TEXT | back | show | quit
 */
package tw.alnonia.ai.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import android.view.ViewTreeObserver;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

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
    @Config(shadows = Elm327.Device.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            BackendServer server = Host.startBackend();
            server.addSample("1HGCM82633A004352");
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
            System.out.println("====");
            System.out.print(Host.screen(activity));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                String[] words = line.trim().split(" ", 3);
                try {
                    switch (words[0]) {
                        case "click": Host.click(activity, line.trim().substring(6)); break;
                        case "type": Host.type(activity, words[1], words.length > 2 ? words[2] : ""); break;
                        case "back": activity.onBackPressed(); Host.settle(); break;
                        case "show": break;
                        default: System.out.println("? click ID-OR-TEXT | type ID TEXT | back | show | quit"); continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("! " + e.getMessage());
                }
                System.out.println("====");
                System.out.print(Host.screen(activity));
            }
            server.stop();
        }
    }
}
