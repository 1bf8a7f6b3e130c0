package tw.alnonia.ai.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.obd.Car;
import tw.alnonia.ai.host.obd.Elm327;
import tw.alnonia.ai.host.server.BackendServer;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.ui.NotificationsTest;

/** The OBD path: adapter setup and connect, the test drive and its uploads, an offline drive. */
@RunWith(AppTestRunner.class)
@Config(shadows = Elm327.Device.class)
public class TestDriveTest {
    private static final String EMAIL = "ann@example.com";
    private static final String VIN = "1D4GP00R55B123456";
    /**
     * The VIN the car answers in the mismatch test while its report is for VIN.
     */
    private static final String OBD_VIN = "1FAFP40634F172825";
    /**
     * The picker row's text, with the adapter's name and address on two lines; Host.find matches
     * it as given.
     */
    private static final String ADAPTER = "OBDII\n00:1D:A5:68:98:8B";

    private BackendServer server;
    private MainActivity activity;
    private Elm327 elm;

    /**
     * Pairs the adapter under the name and address in ADAPTER and plugs it into the car; each test
     * calls this before its UI reaches the adapter list.
     */
    private void plugIn(Car car) throws Exception {
        elm = Elm327.plugIn(Elm327.pair("OBDII", "00:1D:A5:68:98:8B"), car);
    }

    /** Ann logs in, then Home → Add car → Test drive → Start. */
    private void openObdScreen() {
        logIn();
        Host.click(activity, "fab");
        Host.click(activity, "Test drive");
        Host.click(activity, "vin_input_start");
    }

    /** Ann, with reports for these VINs on the server, logs in. */
    private void logIn(String... reportVins) {
        // A fresh server per login; reports added here belong to the user, so Home lists them once
        // logged in.
        server = Host.startBackend();
        server.addUser(EMAIL, "secret12", "Ann");
        server.confirmEmail(EMAIL);
        for (String vin : reportVins) {
            server.addReport(EMAIL, vin);
        }
        activity = Host.launch(null).get();
        Host.click(activity, "action_login");
        Host.type(activity, "email", EMAIL);
        Host.type(activity, "password", "secret12");
        Host.click(activity, "login");
        NotificationsTest.see(activity, "fab");
    }

    /** Next, pick the adapter, Connect, close the intro; returns once the drive can start. */
    private void connect() {
        Host.click(activity, "next_button");
        Host.click(activity, ADAPTER);
        Host.click(activity, "connectButton");
        Host.click(activity, "OK");
        // Each settle runs at least three seconds of app time, so this waits up to ten settles for
        // the drive to become startable. It returns even if the drive never does, leaving the
        // test's later steps to catch it.
        for (int i = 0; i < 10 && !Host.find(activity, "driving_start").isClickable(); i++) {
            Host.settle();
        }
    }

    @Test
    public void turnsBluetoothOnListsTheAdaptersAndConnectsToThePickedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A camera with id 0 gives the flashlight switch a torch to turn on and off.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        plugIn(new Car().vin(VIN));
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth starts off, so the screen has to turn it on once the location permission is
        // granted.
        shadowOf(bluetooth).setEnabled(false);
        openObdScreen();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The screen asks with request code 3939; the test grants coarse location and delivers the
        // result itself, as the system would.
        assertEquals(3939, request.requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(3939, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Host.settle();
        assertTrue(bluetooth.isEnabled());
        Host.click(activity, "switchFlashLight");
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        Host.click(activity, "next_button");
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        BluetoothDevice phone = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(phone).setName("Pixel");
        // A device-found broadcast must add a row with the device's name and address; find throws
        // if the row is missing.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, phone));
        Host.settle();
        Host.find(activity, "Pixel\n00:11:22:33:44:55");
        Host.click(activity, ADAPTER);
        Host.click(activity, "connectButton");

        assertTrue(Host.screen(activity), Host.screen(activity).contains("How the test drive works"));
    }

    @Test
    public void aLostLinkOffersToConnectAgainAndAnAdapterSwitchedOffFailsToConnect() throws Exception {
        plugIn(new Car().vin(VIN).value(0x0D, 50));
        openObdScreen();
        connect();
        Host.click(activity, "driving_start");
        // Switching the adapter off mid-drive drops the link, and Connect then retries against the
        // dead adapter, so the same message returns.
        elm.switchOff();

        NotificationsTest.see(activity, "The Bluetooth connection to the adapter was lost");
        Host.click(activity, "Connect");
        NotificationsTest.see(activity, "The Bluetooth connection to the adapter was lost");
        Host.click(activity, "Stop");
        // performClick on the found view skips the settle that Host.click would add; the
        // connect-failed string is then expected to appear.
        Host.find(activity, "connectButton").performClick();
        NotificationsTest.see(activity, activity.getString(tw.alnonia.ai.R.string.connBtFailed));
    }

    @Test
    public void aDriveReadsTheCarAndUploadsWhatItRead() throws Exception {
        // Two stored codes, readings 50 and 70 for 0x0D, and monitor bytes whose uploaded results
        // are checked below.
        plugIn(new Car().vin(VIN).storedCodes("P0301", "P0420").value(0x0D, 50, 70).monitors(0x07, 0x65, 0x04));
        openObdScreen();
        connect();
        Host.click(activity, "driving_start");
        NotificationsTest.see(activity, "driving_finish");
        Host.click(activity, "driving_finish");
        // Finishing the drive starts services, and running them sends what the drive read to the
        // server.
        Host.runStartedServices();

        JsonObject uploads = new JsonParser().parse(server.uploads(EMAIL, VIN)).getAsJsonObject();
        assertTrue(uploads.get("obd_code").toString(), uploads.get("obd_code").toString().contains("P0420"));
        // misfire (P0301) and catalyst (P0420) fail; the evaporative system has not completed
        Set<String> failed = new HashSet<>();
        Set<String> incomplete = new HashSet<>();
        // A monitor lands in failed when passed is false and in incomplete when complete is false;
        // one monitor can land in both.
        for (JsonElement monitor : uploads.getAsJsonObject("obd_test").getAsJsonArray("monitors")) {
            JsonObject m = monitor.getAsJsonObject();
            if (!m.get("passed").getAsBoolean()) {
                failed.add(m.get("name").getAsString());
            }
            if (!m.get("complete").getAsBoolean()) {
                incomplete.add(m.get("name").getAsString());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("MIS", "S_CAT")), failed);
        assertEquals(Collections.singleton("S_EVAP"), incomplete);
        // Every value of every record is collected: at least 200 records must be uploaded, and
        // both readings must occur among them.
        Set<Double> speeds = new HashSet<>();
        for (JsonElement record : uploads.getAsJsonArray("records")) {
            for (JsonElement data : record.getAsJsonObject().getAsJsonArray("data")) {
                speeds.add(data.getAsJsonObject().get("value").getAsDouble());
            }
        }
        assertTrue(uploads.getAsJsonArray("records").size() >= 200);
        assertTrue(speeds.toString(), speeds.contains(50.0) && speeds.contains(70.0));
        // Home's problem count equals the two stored codes.
        assertTrue(Host.screen(activity), Host.screen(activity).contains("problem: 2"));
        // the new car's report opens, with what the drive read
        Host.click(activity, "model");
        Host.click(activity, "Analysis");
        assertTrue(Host.screen(activity), Host.screen(activity).contains("tv_test_result: 2 trouble codes found"));
    }

    @Test
    public void aCarAnsweringAnotherVinThanItsReportAsksBeforeTheDriveAndFlagsTheReport() throws Exception {
        plugIn(new Car().vin(OBD_VIN));
        logIn(VIN);
        Host.click(activity, "model");
        Host.click(activity, "Analysis");
        // Starting from the report's Analysis tab ties the drive to that report's VIN, which
        // differs from the one the car gives.
        Host.click(activity, "btn_test_drive");
        Host.click(activity, "next_button");
        Host.click(activity, ADAPTER);
        Host.click(activity, "connectButton");
        Host.click(activity, "OK");

        String screen = NotificationsTest.see(activity, "VIN does not match");
        // The mismatch dialog names both VINs; after Proceed the drive becomes startable.
        assertTrue(screen, screen.contains("VIN " + OBD_VIN) && screen.contains("VIN " + VIN));
        Host.click(activity, "Proceed");
        Host.settle();
        assertTrue(Host.find(activity, "driving_start").isClickable());
        Host.runStartedServices();
        // After the services run, the stored report records the VIN the car gave and is flagged as
        // potential fraud.
        String report = server.report(EMAIL, VIN);
        assertTrue(report, report.contains("\"obd_vin\":\"" + OBD_VIN) && report.contains("\"potential_vin_fraud\":true"));
    }

    @Test
    public void aDriveWithoutVinStaysOfflineUntilAVinIsGiven() throws Exception {
        plugIn(new Car().storedCodes("P0301").value(0x0D, 40));
        openObdScreen();
        connect();
        Host.click(activity, "driving_start");
        NotificationsTest.see(activity, "driving_finish");
        Host.click(activity, "driving_finish");
        // Skipping the VIN prompt leaves the drive on Home as an entry showing a date in place of
        // a car.
        Host.click(activity, "skip");
        assertTrue(Host.screen(activity).contains("date:"));

        // Giving the VIN from that entry lets the services upload: the entry then shows the car's
        // make without its date, and the uploads hold the code and the 40.0 reading.
        Host.click(activity, "date");
        Host.type(activity, "edit", VIN);
        Host.click(activity, "ok");
        Host.runStartedServices();

        String screen = Host.screen(activity);
        assertTrue(screen, screen.contains("make: Dodge") && !screen.contains("date:"));
        String uploads = server.uploads(EMAIL, VIN);
        assertTrue(uploads, uploads.contains("P0301") && uploads.contains("\"value\":40.0"));
    }
}
