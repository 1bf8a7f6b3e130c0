/*
 * Lists test identifiers as two-character hex strings, which getTid returns unchanged. Only 01 and
 * 02 name actual tests; the rest are support entries at every multiple of 0x20.
 */
package tw.alnonia.ai.data;

public enum ObdTID {
    OBD_TID_SUPPORT_01_20("00"),
    EVPORATIVE_SYSTEM_LEAK_TEST("01"),
    DIESEL_PARTICULATE_FILTER_REGNERATION("02"),
    OBD_TID_SUPPORT_21_40("20"),
    OBD_TID_SUPPORT_41_60("40"),
    OBD_TID_SUPPORT_61_80("60"),
    OBD_TID_SUPPORT_81_A0("80"),
    OBD_TID_SUPPORT_A1_C0("A0"),
    OBD_TID_SUPPORT_C1_E0("C0"),
    OBD_TID_SUPPORT_E1_FF("E0");
    private final String tid;

    ObdTID(String tid){
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }
}
