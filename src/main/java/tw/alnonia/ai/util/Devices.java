package tw.alnonia.ai.util;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.UUID;

public class Devices {

    private Devices() {
    }

    /**
     * Return pseudo unique ID
     *
     * @return ID
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String deviceId() {
        // Devices whose seven build values and serial all match get the same ID.
        String m_szDevIDShort = String.format("%s%s%s%s%s%s%s", Build.BOARD, Build.BRAND, Build.CPU_ABI, Build.DEVICE, Build.MANUFACTURER, Build.MODEL, Build.PRODUCT);
        String serial = "serial";

        try {
            // Read by reflection; on any failure the literal "serial" is hashed instead.
            serial = Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception e) {
            // keep the default value
        }

        // Combine the values using the UUID class to create an identifier
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }
}
