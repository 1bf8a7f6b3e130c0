/*
 * Lists the known standard test IDs for Mode 6 results, each with its numeric ID and a readable
 * description, and maps raw IDs back to constants.
 */
package tw.alnonia.ai.data.cmd;

public enum Mode6ObdCommand$STID {
    R2L_VOL(1, "Rich to lean sensor threshold voltage"),
    L2R_VOL(2, "Lean to rich sensor threshold voltage"),
    LOW_VOL(3, "Low sensor voltage for switch time calculation"),
    HIGH_VOL(4, "High sensor voltage for switch time calculation"),
    R2L_SWITCH_TIME(5, "Rich to lean sensor switch time"),
    L2R_SWITCH_TIME(6, "Lean to rich sensor switch time"),
    MIN_VOL(7, "Minimum sensor voltage for test cycle"),
    MAX_VOL(8, "Maximum sensor voltage for test cycle"),
    TRANS_TIME(9, "Time between sensor transitions"),
    PERIOD(10, "Sensor period"),
    EWMA(11, "EWMA misfire counts for previous driving cycles"),
    MISFIRE_COUNT(12, "Misfire counts for last/current driving cycles");

    private final int stid;
    private final String description;

    private Mode6ObdCommand$STID(int stid, String description) {
        this.stid = stid;
        this.description = description;
    }

    /**
     * Scans the constants in declaration order and returns the first whose ID matches; an unknown
     * ID such as 0 or 13 returns null, so callers must check before calling getDescription.
     */
    public static Mode6ObdCommand$STID getSTIDByValue(int stid) {
        for (Mode6ObdCommand$STID type : values()) {
            if (type.stid == stid) {
                return type;
            }
        }
        return null;
    }

    public String getDescription() {
        return this.description;
    }
}
