/*
 * Checks adding a car by its VIN. Each test logs in an unconfirmed Ann through CreditScreensTest,
 * opens the add screen with the fab, types a VIN and checks it; lookUpTheVin holds these shared
 * steps. The tests then do one of three things. They add the car with mileage and ZIP and look for
 * both on Home and in the server's report. They stop the server before the mileage update to see
 * its failure toast. Or they type a VIN the server does not know, then an empty one.
 */
package tw.alnonia.ai.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.server.BackendServer;

/** Adding a car by typing its VIN: Home's + button, the "Enter VIN" tab. */
@RunWith(AppTestRunner.class)
public class AddByVinTest {
    private static final String VIN = "1HGCM82633A004352";

    @Test
    public void aTypedVinShowsItsSpecAndIsAddedWithMileageAndZipToHome() {
        BackendServer server = Host.startBackend();
        MainActivity activity = lookUpTheVin(server);
        assertTrue(Host.screen(activity).contains("year: 2003\nmake: Honda\n"));

        // Adding opens the mileage and ZIP form, and ok submits both and returns to Home.
        Host.click(activity, "vin_input_add");
        Host.type(activity, "mileage", "42000");
        Host.type(activity, "zip", "94105");
        Host.click(activity, "ok");
        String home = Host.screen(activity);
        // Home must show the new car with the typed mileage in the miles format.
        assertTrue(home, home.contains("tab_layout") && home.contains("year: 2003\nmake: Honda\n")
                && home.contains("mileage: 42000 mi"));
        String report = server.report(CreditScreensTest.ANN, VIN);
        assertTrue(report, report.contains("\"mileage\":42000") && report.contains("\"zipcode\":\"94105\""));
    }

    @Test
    public void aFailedMileageUpdateIsToldAndStillGoesHome() {
        BackendServer server = Host.startBackend();
        MainActivity activity = lookUpTheVin(server);
        Host.click(activity, "vin_input_add");
        // Stopping the server after the car is added but before ok makes only the mileage update
        // fail, and Home must still open.
        server.stop();
        Host.type(activity, "mileage", "42000");
        Host.click(activity, "ok");
        String home = Host.screen(activity);
        assertTrue(home, home.contains("homeCheckedList") && home.contains("-- toast: Something went wrong. Please try again."));
    }

    private static MainActivity lookUpTheVin(BackendServer server) {
        // false leaves Ann's email unconfirmed, which adding a car does not need.
        MainActivity activity = CreditScreensTest.logIn(server, false);
        Host.click(activity, "fab");
        Host.type(activity, "vin_input", VIN);
        Host.click(activity, "vin_input_check");
        return activity;
    }

    @Test
    public void anUnknownAndAnEmptyVinAreRefused() {
        MainActivity activity = CreditScreensTest.logIn(Host.startBackend(), false);
        Host.click(activity, "fab");
        Host.type(activity, "vin_input", "9ZZCM82633A004352");
        // The server has no report for this VIN, so the check shows the not-found snackbar naming
        // it.
        CreditScreensTest.tapAndSee(activity, "vin_input_check", "No report was found for VIN 9ZZCM82633A004352.");

        // An empty VIN is stopped at the field: the input gets an error and the add view never
        // appears.
        Host.type(activity, "vin_input", "");
        Host.click(activity, "vin_input_check");
        assertNotNull(((EditText) Host.find(activity, "vin_input")).getError());
        assertFalse(Host.screen(activity).contains("add_to_check_view"));
    }
}
