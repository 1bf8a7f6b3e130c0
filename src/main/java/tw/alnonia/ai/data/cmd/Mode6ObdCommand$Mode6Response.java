/*
 * Holds one parsed Mode 6 test record as six final ints and judges it against its own limits. The
 * constructor is package-private, so instances are created only from this package.
 */
package tw.alnonia.ai.data.cmd;

public class Mode6ObdCommand$Mode6Response {
    public final int obdmid;
    public final int stid;
    public final int uasid;
    public final int testValue;
    public final int minTestValue;
    public final int maxTestValue;

    Mode6ObdCommand$Mode6Response(int obdmid, int stid, int uasid, int testValue, int minTestValue, int maxTestValue) {
        this.obdmid = obdmid;
        this.stid = stid;
        this.uasid = uasid;
        this.testValue = testValue;
        this.minTestValue = minTestValue;
        this.maxTestValue = maxTestValue;
    }

    /**
     * Two records are equal only when all six fields match; null or an object of another type
     * gives false.
     */
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            if (o == this) {
                result = true;
            } else if (o instanceof Mode6ObdCommand$Mode6Response) {
                Mode6ObdCommand$Mode6Response toCompare = (Mode6ObdCommand$Mode6Response) o;
                if (this.obdmid == toCompare.obdmid && this.stid == toCompare.stid && this.uasid == toCompare.uasid && this.testValue == toCompare.testValue && this.minTestValue == toCompare.minTestValue && this.maxTestValue == toCompare.maxTestValue) {
                    result = true;
                }
            }
        }
        return result;
    }

    public boolean isTestPass() {
        // Both bounds are inclusive: with min 10 and max 20, a value of 20 passes and 21 fails.
        return this.minTestValue <= this.testValue && this.testValue <= this.maxTestValue;
    }

    /**
     * False only when value, minimum and maximum are all zero.
     */
    public boolean isTestComplete() {
        return !(this.testValue == 0 && this.minTestValue == 0 && this.maxTestValue == 0);
    }
}
