package tw.alnonia.ai.ui;

public enum Paths$Type {
    POWERTRAIN(0),
    CHASSIS(1),
    BODY(2),
    MISCELLANEOUS(3),
    LEGAL_ISSUES(4),
    SALES_HISTORY(5),
    RECORDS(6),
    /**
     * Fallback returned by fromValue for any value not listed above.
     */
    UNKNOWN(-1)
    ;

    private final int value;

    Paths$Type(int i) {
        value = i;
    }

    /**
     * Linear scan: fromValue(2) gives BODY, while fromValue(9) and fromValue(-1) both give
     * UNKNOWN.
     */
    public static Paths$Type fromValue(int value) {
        for(Paths$Type t : values()) {
            if(t.value == value) { return t; }
        }

        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
