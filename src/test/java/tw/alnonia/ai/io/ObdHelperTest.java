/*
 * Drives ObdHelper over a simulated Bluetooth link. Elm327 pairs a device, and plugIn puts a
 * simulated car behind it. connect stores the device address as the preference that
 * BluetoothHelper reads, and then opens the link. ObdHelper then sends its commands through that
 * link.
 */
package tw.alnonia.ai.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.prefs.StringPreference;
import tw.alnonia.ai.host.obd.Car;
import tw.alnonia.ai.host.obd.Elm327;

@RunWith(AppTestRunner.class)
public class ObdHelperTest {

    @Test
    public void readsTheCarThroughTheAdapter() throws Exception {
        // pair only registers a device, and plugIn is what gives it an adapter that answers.
        BluetoothDevice device = Elm327.pair("OBDII", "00:1D:A5:68:98:8B");
        Elm327.plugIn(device, new Car().vin("1D4GP00R55B123456")
                .storedCodes("P0301").pendingCodes("P0420").permanentCodes("P0301")
                .value(0x0D, 50).value(0x0C, 850));
        // initialize must emit true before the read methods are used.
        ObdHelper obdHelper = connect(device);
        assertTrue(obdHelper.initialize(10, TimeUnit.SECONDS).toBlocking().first());
        assertEquals("1D4GP00R55B123456", obdHelper.readVin().toBlocking().first());
        // Sets are compared, so neither the order nor a code reported by more than one mode (P0301
        // is both stored and permanent) affects the result.
        assertEquals(new HashSet<>(Arrays.asList("P0301", "P0420")),
                new HashSet<>(obdHelper.readDtcs().toBlocking().first()));

        // engine speed has no EcuValue
        List<EcuSensorData> data = obdHelper.readSensorData().toBlocking().first();
        // Two values are set on the car, speed at PID 0x0D and RPM at 0x0C, but only speed comes
        // back.
        assertEquals(1, data.size());
        assertEquals("Vehicle speed", data.get(0).description);
        assertEquals(50, data.get(0).value, 0);
    }

    @Test
    public void aDeviceThatNeverAnswersFailsTheCommandInsteadOfHanging() throws Exception {
        // This device is paired but never plugged in, so no command gets a reply.
        ObdHelper obdHelper = connect(Elm327.pair("Headset", "00:1D:A5:00:00:01"));
        try {
            // The outer five-second timeout only keeps the test from hanging. Its own exception
            // has a different message, so the test passes only if ObdHelper's own timeout fires
            // first.
            obdHelper.readVin().timeout(5, TimeUnit.SECONDS).toBlocking().first();
            fail();
        } catch (RuntimeException e) {
            assertEquals("obdCommand Timeout", e.getMessage());
        }
    }

    private static ObdHelper connect(BluetoothDevice device) {
        Application app = RuntimeEnvironment.getApplication();
        // BluetoothHelper picks its device from this address preference, so the address has to be
        // written before the helper connects.
        StringPreference address = new StringPreference(PreferenceManager.getDefaultSharedPreferences(app), "address");
        address.setValue(device.getAddress());
        BluetoothHelper bluetoothHelper = new BluetoothHelper(address);
        assertTrue(bluetoothHelper.connect().toBlocking().first());
        return new ObdHelper(bluetoothHelper);
    }
}
