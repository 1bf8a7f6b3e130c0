package tw.alnonia.ai.data;

/**
 * Static lookups that are answered entirely by the obd-util native library.
 */
public class ObdCommandUtilsWrapper {

    static {
        try {
            // ObdCommandWrapper loads the same library. Loading it again in the same class loader
            // has no further effect.
            System.loadLibrary("obd-util");
        } catch (Exception ignore) {
        }
    }

    /**
     * Return DTC description by DTC.
     *
     * @param value the trouble code.
     * @return the bare string descriptor
     */
    public static native String getDescriptionByName(String value);

    /**
     * Return DTC test passed status by DTC.
     *
     * @param value the trouble code.
     * @param parameters the test parameters.
     * @return true if passed; otherwise failed.
     */
    public static native boolean getObdTestPassedByDTC(String value, String[] parameters);

    /**
     * Return unit string by some specified OBD command.
     *
     * @param value the OBD command.
     * @return the bare unit string
     */
    public static native String getUnitByName(String value);


}
