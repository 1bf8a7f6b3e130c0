/*
 * Maps each on-board monitor test to its identifier, held as a two-character uppercase hex string
 * and returned unchanged by getMid. As in Mode1ObdCommand, the support entries fall on every
 * multiple of 0x20 from 00 to E0. The identifiers are not contiguous. For example, nothing is
 * declared between 12 and 20 or between 24 and 31.
 */
package tw.alnonia.ai.data;

public enum ObdMID {
    OBD_MID_SUPPORT_01_20("00"),
    EGSM_B1S1("01"),
    EGSM_B1S2("02"),
    EGSM_B1S3("03"),
    EGSM_B1S4("04"),
    EGSM_B2S1("05"),
    EGSM_B2S2("06"),
    EGSM_B2S3("07"),
    EGSM_B2S4("08"),
    EGSM_B3S1("09"),
    EGSM_B3S2("0A"),
    EGSM_B3S3("0B"),
    EGSM_B3S4("0C"),
    EGSM_B4S1("0D"),
    EGSM_B4S2("0E"),
    EGSM_B4S3("0F"),
    EGSM_B4S4("10"),
    EGSM_B1S5("11"),
    EGSM_B2S5("12"),
    OBD_MID_SUPPORT_21_40("20"),
    CM_B1("21"),
    CM_B2("22"),
    CM_B3("23"),
    CM_B4("24"),
    /**
     * Several related constants share one line here. Each still has its own identifier.
     */
    EGRM_B1("31"),EGRM_B2("32"),EGRM_B3("33"),EGRM_B4("34"),
    VVTM_B1("35"),VVTM_B2("36"),VVTM_B3("37"),VVTM_B4("38"),
    EVAP_M_0_150("39"),EVAP_M_0_090("3A"),EVAP_M_0_040("3B"),EVAP_M_0_020("3C"),
    PURGE_FLOW_M("3D"),
    OBD_MID_SUPPORT_41_60("40"),
    EGSH_M_B1S1("41"),EGSH_M_B1S2("42"),EGSH_M_B1S3("43"),EGSH_M_B1S4("44"),
    EGSH_M_B2S1("45"),EGSH_M_B2S2("46"),EGSH_M_B2S3("47"),EGSH_M_B2S4("48"),
    EGSH_M_B3S1("49"),EGSH_M_B3S2("4A"),EGSH_M_B3S3("4B"),EGSH_M_B3S4("4C"),
    EGSH_M_B4S1("4D"),EGSH_M_B4S2("4E"),EGSH_M_B4S3("4F"),EGSH_M_B4S4("50"),
    EGSH_M_B1S5("51"),EGSH_M_B2S5("52"),
    OBD_MID_SUPPORT_61_80("60"),
    H_C_M_B1("61"),H_C_M_B2("62"),H_C_M_B3("63"),H_C_M_B4("64"),
    SEC_AIR_M_1("71"),
    SEC_AIR_M_2("72"),
    SEC_AIR_M_3("73"),
    SEC_AIR_M_4("74"),
    OBD_MID_SUPPORT_81_A0("80"),
    FUEL_SYS_M_B1("81"),
    FUEL_SYS_M_B2("82"),
    FUEL_SYS_M_B3("83"),
    FUEL_SYS_M_B4("84"),
    BPC_M_B1("85"),
    BPC_M_B2("86"),
    NOx_ADS_M_B1("90"),
    NOx_ADS_M_B2("91"),
    NOx_SCR_C_M_B1("98"),
    NOx_SCR_C_M_B2("99"),
    OBD_MID_SUPPORT_A1_C0("A0"),
    /**
     * A1 holds the general misfire data. Cylinder n then maps to 0xA1 plus n, so cylinder 1 is A2,
     * cylinder 10 is AB and cylinder 16 is B1.
     */
    MISFIRE_M_G_DATA("A1"),
    MISFIRE_C_1_DATA("A2"),MISFIRE_C_2_DATA("A3"),MISFIRE_C_3_DATA("A4"),MISFIRE_C_4_DATA("A5"),
    MISFIRE_C_5_DATA("A6"),MISFIRE_C_6_DATA("A7"),MISFIRE_C_7_DATA("A8"),MISFIRE_C_8_DATA("A9"),
    MISFIRE_C_9_DATA("AA"),MISFIRE_C_10_DATA("AB"),MISFIRE_C_11_DATA("AC"),MISFIRE_C_12_DATA("AD"),
    MISFIRE_C_13_DATA("AE"),MISFIRE_C_14_DATA("AF"),MISFIRE_C_15_DATA("B0"),MISFIRE_C_16_DATA("B1"),
    PM_F_M_B1("B2"),
    PM_F_M_B2("B3"),
    OBD_MID_SUPPORT_C1_E0("C0"),
    OBD_MID_SUPPORT_E1_FF("E0")
    ;
    /**
     * This is stored as text rather than an int, unlike Mode1ObdCommand.pid. An exact string
     * compare therefore only matches two uppercase digits with a leading zero, such as "0A", and
     * not "a" or "0a".
     */
    private final String mid;

    ObdMID(String mid) {
        this.mid = mid;
    }

    public String getMid() {
        return mid;
    }
}
