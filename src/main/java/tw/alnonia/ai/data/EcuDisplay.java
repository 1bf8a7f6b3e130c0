package tw.alnonia.ai.data;

/**
 * The ECU values the app can display. Each constant is named by the SAE J1979 short name that the
 * native parser reports a mode 01 value under, and the native table gives its description and unit.
 */
public final class EcuDisplay {

    private EcuDisplay() {
    }

    public enum EcuValue {
        ALCH_PCT, APP_D, APP_E, APP_F, APP_R, BAT_PWR,
        CATEMP11, CATEMP12, CATEMP21, CATEMP22,
        C_O2S11, C_O2S12, C_O2S13, C_O2S14, C_O2S21, C_O2S22, C_O2S23, C_O2S24,
        C_O2S31, C_O2S32, C_O2S41, C_O2S42,
        EGR_ERR, EGR_PCT, EVAP_AP, EVAP_PCT, EVAP_VPA, FP_II, FRP_A, FUEL_TIMING,
        LGSO2FT1, LGSO2FT2, LGSO2FT3, LGSO2FT4,
        O2S11, O2S12, O2S13, O2S14, O2S21, O2S22, O2S23, O2S24, O2S31, O2S32, O2S41, O2S42,
        SHRTFT11, SHRTFT12, SHRTFT13, SHRTFT14, SHRTFT21, SHRTFT22, SHRTFT23, SHRTFT24,
        SHRTFT31, SHRTFT32, SHRTFT41, SHRTFT42,
        STSO2FT1, STSO2FT2, STSO2FT3, STSO2FT4,
        TAC_PCT, TP_B, TP_C, TP_R, VSS,
        WRO2S11, WRO2S12, WRO2S13, WRO2S14, WRO2S21, WRO2S22, WRO2S23, WRO2S24,
        WRO2S31, WRO2S32, WRO2S41, WRO2S42;

        public String getDescription() {
            return ObdCommandUtilsWrapper.getDescriptionByName(name());
        }

        public String getUnitName() {
            return ObdCommandUtilsWrapper.getUnitByName(name());
        }

        /**
         * Returns null for a name with no constant, such as a value the parser reports that the
         * app does not display.
         */
        public static EcuValue findByName(String name) {
            for (EcuValue value : EcuValue.values()) {
                if (value.name().equals(name)) {
                    return value;
                }
            }
            return null;
        }
    }
}
