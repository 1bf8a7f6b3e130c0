/*
 * Numeric push-message types, each constant paired with an int code; fromCode maps a received code
 * back to its constant and getCode gives the code out.
 */
package tw.alnonia.ai.data.api.model.gcm;

public enum GcmMessageType {
    UNKNOWN(-1),
    TYPE_A_TEST(0),
    ACTIVATION(1),
    NEW_CREDIT_PURCHASE(2),
    NEW_CREDIT_FB_SHARING(3),
    NEW_CREDIT_REFERRAL(4),
    NEW_CREDIT_REFERRER(5),
    NEW_CREDIT_PROMOCODE(6),
    TYPE_B_TEST(1000),
    EVENT_CREATED(1001),
    EVENT_UPDATED(1002),
    TYPE_C_TEST(2000),
    BROADCAST(2999);

    /**
     * Linear scan over values(); a code without a match, e.g. 7 or 999, yields UNKNOWN.
     */
    public static GcmMessageType fromCode(int type) {
        for (GcmMessageType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return UNKNOWN;
    }

    private final int type;
    GcmMessageType(int type) {
        this.type = type;
    }

    public int getCode() {
        return type;
    }
}
