package tw.alnonia.ai.data;

/**
 * Display symbols for the units that ObdUASID constants refer to. Each symbol is stored exactly as
 * written in its constant.
 */
public enum ObdUnit {
    //@formatter:off
    AMPERE("A"),                            // Ampere
    ANGLE("\u00B0"),                        // Angle
    CELSIUS("\u00B0C"),                     // Celsius
    CELSIUS_PER_SEC("\u00B0C/s"),           // Celsius per second
    GRAM("g"),                              // Gram
    GRAM_PER_CYLINDER("g/cyl"),             // Gram per Cylinder
    GRAM_PER_KWH("g/kWh"),                  // gram per kilo watt hour
    GRAM_PER_SECOND("g/s"),                 // Gram per second
    HERTZ("Hz"),                            // Hertz
    INCH("inch"),
    KGH("kg/h"),
    KILO_HERTZ("KHz"),                      // Kilo Hertz
    KILO_JOULE("kJ"),                       // kilo Joule
    KILO_METER("km"),                       // Kilo meters
    KILO_OHM("kOhm"),                       // Kilo Ohm
    KILO_PASCAL("kPa"),                     // Kilo Pascal
    KMH("km/h"),                            // Kilo meters per hour(Speed)
    LITRE("L"),                             // Litre
    LITRE_PER_HOUR("L/h"),                  // Litre per hour
    MG_PER_STROKE("mg/stroke"),             // milligram per stroke
    MICRO_AMPERE("uA"),                     // Micro Ampere
    MICRO_SEC("us"),                        // Micro Seconds
    MILLI_AMPERE("mA"),                     // Milli Ampere
    MILLI_HERTZ("mHz"),                     // Milli Hertz
    MILLI_OHM("mOhm"),                      // Milli Ohm
    MILLI_SEC("ms"),                        // Milli seconds
    MILLI_VOLT("mV"),                       // Milli volts
    MILLI_VOLT_PER_MILLI_SEC("mV/ms"),      // Milli Volts per milli second
    MILLI_VOLT_PER_SEC("mV/s"),             // Milli Volts per second
    MINUTE("min"),
    NEWTON_METRE("Nm"),
    OHM("Ohm"),
    PASCAL("Pa"),                           // Pascal
    PASCAL_PER_SEC("Pa/s"),                 // Pascal per second
    PERCENTAGE("%"),                        // Percentage
    PPM("ppm"),                             // Part Per Million
    RPM("rpm"),                             // Rotation Per Minutes
    SECOND("sec"),                          // Second
    SQUARE_MILLI_METE("mm2"),               // Square milli meters
    VOLTAGE("V"),                           // Voltage
    /**
     * NONE carries an empty symbol. ObdUASID uses it for raw values, counts, switches, booleans,
     * ratios and lambda.
     */
    NONE("");                               // No Unit e.g. Switches
    //@formatter:on

    private final String unitString;     // Unit in string

    ObdUnit(String unitString) {
        this.unitString = unitString;
    }
}
