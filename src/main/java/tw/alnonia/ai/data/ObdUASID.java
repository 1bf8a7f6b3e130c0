/*
 * Lists identifier codes, each bound to a per-step scaling factor, an ObdUnit and a readable
 * label, as fixed enum constants built once when the class initialises. Codes run without a gap
 * from 0x01 to 0x43 and then, with gaps, from 0x81 to 0xFE, so some byte values have no constant.
 * The constructor only stores the four values in private final fields, with no check or
 * conversion.
 */
package tw.alnonia.ai.data;

public enum ObdUASID {
    // @formatter:off
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    RAW_I(0x01, 1, ObdUnit.NONE, "Raw Value"),                                      // Raw Value
    /**
     * RAW_I above and RAW_II to RAW_VI all carry unit NONE and the same label and differ only in
     * factor, so the label alone cannot tell them apart.
     */
    RAW_II(0x02, 0.1, ObdUnit.NONE, "Raw Value"),                                   // Raw Value
    RAW_III(0x03, 0.01, ObdUnit.NONE, "Raw Value"),                                 // Raw Value
    RAW_IV(0x04, 0.001, ObdUnit.NONE, "Raw Value"),                                 // Raw Value
    RAW_V(0x05, 3.05e-05, ObdUnit.NONE, "Raw Value"),                               // Raw Value
    RAW_VI(0x06, 0.000305, ObdUnit.NONE, "Raw Value"),                              // Raw Value
    /**
     * A factor of 0.25 with RPM gives 0.25 rpm per step.
     */
    PRM_I(0x07, 0.25, ObdUnit.RPM, "Rotational Frequency"),                         // Rotational Frequency
    SPEED_I(0x08, 0.01, ObdUnit.KMH, "Speed"),                                      // Speed
    SPEED_II(0x09, 1, ObdUnit.KMH, "Speed"),                                        // Speed
    VOLTAGE_I(0x0A, 0.122, ObdUnit.MILLI_VOLT, "Voltage"),                          // Voltage
    VOLTAGE_II(0x0B, 0.001, ObdUnit.VOLTAGE, "Voltage"),                            // Voltage
    VOLTAGE_III(0x0C, 0.01, ObdUnit.VOLTAGE, "Voltage"),                            // Voltage
    /**
     * 1.0 / 256.0 is a constant expression equal to 0.00390625, the same factor that RATIO (0x20)
     * writes as a literal and that S_CURRENT_I repeats.
     */
    CURRENT_I(0x0D, 1.0 / 256.0, ObdUnit.MILLI_AMPERE, "Current"),                  // Current
    CURRENT_II(0x0E, 0.001, ObdUnit.AMPERE, "Current"),                             // Current
    CURRENT_III(0x0F, 0.01, ObdUnit.AMPERE, "Current"),                             // Current
    TIME_I(0x10, 1, ObdUnit.MILLI_SEC, "Time"),                                     // Time
    /**
     * Factors above 1 mean each step spans several units: 100 ms here, against 1 ms for TIME_I and
     * 10 ms for TIME_V.
     */
    TIME_II(0x11, 100, ObdUnit.MILLI_SEC, "Time"),                                  // Time
    TIME_III(0x12, 1, ObdUnit.SECOND, "Time"),                                      // Time
    RESIST_I(0x13, 1, ObdUnit.MILLI_OHM, "Resistance"),                             // Resistance
    RESIST_II(0x14, 1, ObdUnit.OHM, "Resistance"),                                  // Resistance
    RESIST_III(0x15, 1, ObdUnit.KILO_OHM, "Resistance"),                            // Resistance
    TEMP(0x16, 0.1, ObdUnit.CELSIUS, "Temperature"),                                // Temperature
    PRESS_I(0x17, 0.001, ObdUnit.KILO_PASCAL, "Pressure(Gauge)"),                   // Pressure(Gauge)
    PRESS_II(0x18, 0.0117, ObdUnit.KILO_PASCAL, "Pressure(Air Pressure)"),          // Pressure
    PRESS_III(0x19, 0.079, ObdUnit.KILO_PASCAL, "Pressure(Fuel Pressure)"),         // Pressure
    /**
     * Shares the label Pressure(Gauge) with PRESS_I, yet its factor is 1000 times larger, so only
     * the code or the factor tells them apart.
     */
    PRESS_IV(0x1A, 1, ObdUnit.KILO_PASCAL, "Pressure(Gauge)"),                      // Pressure(Gauge)
    PRESS_V(0x1B, 10, ObdUnit.KILO_PASCAL, "Pressure(Diesel Pressure)"),            // Pressure
    ANGLE_I(0x1C, 0.01, ObdUnit.ANGLE, "Angle"),                                    // Angle
    ANGLE_II(0x1D, 0.5, ObdUnit.ANGLE, "Angle"),                                    // Angle
    ER(0x1E, 3.05e-05, ObdUnit.NONE, "Equivalence ratio(lambda)"),                  // Equivalence ratio(lambda)
    AFR(0x1F, 0.05, ObdUnit.NONE, "Air/Fuel Ratio"),                                // Air/Fuel Ratio
    RATIO(0x20, 0.00390625, ObdUnit.NONE, "Ratio"),                                 // Ratio
    FREQ_I(0x21, 1, ObdUnit.MILLI_HERTZ, "Frequency"),                              // Frequency
    FREQ_II(0x22, 1, ObdUnit.HERTZ, "Frequency"),                                   // Frequency
    FREQ_III(0x23, 1, ObdUnit.KILO_HERTZ, "Frequency"),                             // Frequency
    COUNTS(0x24, 1, ObdUnit.NONE, "Counts"),                                        // Counts
    DIST(0x25, 1, ObdUnit.KILO_METER, "Distance"),                                  // Distance
    VOLT_T(0x26, 0.1, ObdUnit.MILLI_VOLT_PER_MILLI_SEC, "Voltage per time"),        // Voltage per time
    MASS_T_I(0x27, 0.01, ObdUnit.GRAM_PER_SECOND, "Mass per time"),                 // Mass per time
    MASS_T_II(0x28, 1, ObdUnit.GRAM_PER_SECOND, "Mass per time"),                   // Mass per time
    PRES_T_I(0x29, 0.25, ObdUnit.PASCAL_PER_SEC, "Pressure per time"),              // Pressure per time
    MASS_T_III(0x2A, 0.001, ObdUnit.KGH, "Mass per time"),                          // Mass per time
    SWITCHES(0x2B, 1, ObdUnit.NONE, "Switches"),
    MASS_CYL(0x2C, 0.01, ObdUnit.GRAM_PER_CYLINDER, "mass per cylinder"),
    MASS_STR(0x2D, 0.01, ObdUnit.MG_PER_STROKE, "mass per stroke"),
    /**
     * BOOLEAN, like SWITCHES and COUNTS, uses factor 1 and no unit.
     */
    BOOLEAN(0x2E, 1, ObdUnit.NONE, "True/False"),
    PERCENT(0x2F, 0.01, ObdUnit.PERCENTAGE, "Percent"),
    PERCENT_II(0x30, 0.001526, ObdUnit.PERCENTAGE, "Percent"),
    VOLUME(0x31, 0.001, ObdUnit.LITRE, "Volume"),
    LENGTH(0x32, 3.05e-05, ObdUnit.INCH, "length"),
    ER_II(0x33, 0.00024414, ObdUnit.NONE, "Equivalence Ratio(lambda)"),
    TIME_IV(0x34, 1, ObdUnit.MINUTE, "Time"),
    TIME_V(0x35, 10, ObdUnit.MILLI_SEC, "Time"),
    WEIGHT(0x36, 0.01, ObdUnit.GRAM, "Weight"),
    WEIGHT_II(0x37, 0.1, ObdUnit.GRAM, "Weight"),
    WEIGHT_III(0x38, 1, ObdUnit.GRAM, "Weight"),
    PERCENT_III(0x39, 0.01, ObdUnit.PERCENTAGE, "Percent"),
    WEIGHT_IV(0x3A, 0.001, ObdUnit.GRAM, "Weight"),
    WEIGHT_V(0x3B, 0.0001, ObdUnit.GRAM, "Weight"),
    TIME_VI(0x3C, 0.1, ObdUnit.SECOND, "Time"),
    CURRENT_IV(0x3D, 0.01, ObdUnit.MILLI_AMPERE, "Current"),
    AREA_I(0x3E, 6.103516e-05, ObdUnit.SQUARE_MILLI_METE, "Area"),
    VOLUME_II(0x3F, 0.01, ObdUnit.LITRE, "Volume"),
    PPM_I(0x40, 1, ObdUnit.PPM, "part per million"),
    CURRENT_V(0x41, 0.01, ObdUnit.MICRO_AMPERE, "Current"),
    ENERGY_I(0x42, 0.1, ObdUnit.KILO_JOULE, "Energy"),
    /**
     * Closes the low block, which holds 67 constants covering every code from 0x01 to 0x43.
     */
    MASS_T_IV(0x43, 0.00024414, ObdUnit.GRAM_PER_KWH, "Mass per kilo watt hour"),
    /**
     * The high block starts at 0x81; S_RAW_I to S_RAW_VI each sit 0x80 above the matching RAW
     * constant, with the same factor, unit and label.
     */
    S_RAW_I(0x81, 1, ObdUnit.NONE, "Raw Value"),                                      // Raw Value
    S_RAW_II(0x82, 0.1, ObdUnit.NONE, "Raw Value"),                                   // Raw Value
    S_RAW_III(0x83, 0.01, ObdUnit.NONE, "Raw Value"),                                 // Raw Value
    S_RAW_IV(0x84, 0.001, ObdUnit.NONE, "Raw Value"),                                 // Raw Value
    S_RAW_V(0x85, 3.05e-05, ObdUnit.NONE, "Raw Value"),                               // Raw Value
    S_RAW_VI(0x86, 0.000305, ObdUnit.NONE, "Raw Value"),                              // Raw Value
    S_PPM_I(0x87, 1, ObdUnit.PPM, "part per million"),
    /**
     * Codes 0x88 and 0x89 have no constant; the high block skips values in several places, for
     * example also 0x93 to 0x95.
     */
    S_VOLT_I(0x8A, 0.112, ObdUnit.MILLI_VOLT, "Voltage"),
    S_VOLT_II(0x8B, 0.001, ObdUnit.VOLTAGE, "Voltage"),
    S_VOLT_III(0x8C, 0.01, ObdUnit.VOLTAGE, "Voltage"),
    S_CURRENT_I(0x8D, 1.0 / 256.0, ObdUnit.MILLI_AMPERE, "Current"),
    S_CURRENT_II(0x8E, 0.001, ObdUnit.AMPERE, "Current"),
    S_TIME_I(0x8F, 1, ObdUnit.MICRO_SEC, "Time"),
    S_TIME_II(0x90, 1, ObdUnit.MILLI_SEC, "Time"),
    S_TIME_III(0x91, 0.1, ObdUnit.SECOND, "Time"),
    S_TORQUE_I(0x92, 0.1, ObdUnit.NEWTON_METRE, "Torque"),
    S_TEMP_I(0x96, 0.1, ObdUnit.CELSIUS, "Temperature"),
    S_TEMP_II(0x97, 0.001, ObdUnit.CELSIUS_PER_SEC, "Temperature per time"),
    S_MASS_I(0x98, 1, ObdUnit.MG_PER_STROKE, "Mass per stroke"),
    S_PRESS_I(0x99, 0.1, ObdUnit.KILO_PASCAL, "Pressure"),
    /**
     * S_ANGLE_I and S_ANGLE_II repeat ANGLE_I and ANGLE_II at codes 0x80 higher.
     */
    S_ANGLE_I(0x9C, 0.01, ObdUnit.ANGLE, "Angle"),                                    // Angle
    S_ANGLE_II(0x9D, 0.5, ObdUnit.ANGLE, "Angle"),                                    // Angle
    S_MASS_T_I(0xA8, 1, ObdUnit.GRAM_PER_SECOND, "Mass per time"),
    S_PRESS_T_I(0xA9, 0.25, ObdUnit.PASCAL_PER_SEC, "Pressure per time"),
    S_MASS_II(0xAE, 0.1, ObdUnit.MG_PER_STROKE, "Mass per stroke"),
    S_PERCENT_I(0xAF, 0.01, ObdUnit.PERCENTAGE, "Percent"),
    S_PERCENT_II(0xB0, 0.003052, ObdUnit.PERCENTAGE, "Percent"),
    S_VOLT_T_I(0xB1, 2, ObdUnit.MILLI_VOLT_PER_SEC,"Voltage per time"),
    /**
     * After 0xB1 the codes jump straight to the run 0xFB to 0xFE.
     */
    S_PRESS_II(0xFB, 10, ObdUnit.KILO_PASCAL, "Pressure"),
    S_PRESS_III(0xFC, 0.01, ObdUnit.KILO_PASCAL, "Pressure"),
    S_PRESS_IV(0xFD, 0.001, ObdUnit.KILO_PASCAL, "Pressure"),
    /**
     * As the last constant it takes no trailing comma; adding a constant after it needs a comma
     * here, before the semicolon that ends the list.
     */
    S_PRESS_V(0xFE, 0.25, ObdUnit.PASCAL, "Pressure")
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    ;
    // @formatter:on

    private final int uasid;
    /**
     * Held as a double, so decimal factors such as 0.1 or 0.001 are stored as the nearest binary
     * value, not exactly.
     */
    private final double scalingBit;
    /**
     * Unit for the scaled value; NONE marks unitless entries and maps to an empty unit string.
     */
    private final ObdUnit unit;
    /**
     * Free-text label; several constants share one, so it does not identify a constant.
     */
    private final String description;


    /**
     * Enum constructors are implicitly private and run once per constant during class
     * initialisation; arguments are stored as given, so whether codes stay distinct depends only
     * on the table above.
     */
    ObdUASID(int uasid, double scalingBit, ObdUnit unit, String description) {
        this.uasid = uasid;
        this.scalingBit = scalingBit;
        this.unit = unit;
        this.description = description;
    }
}
