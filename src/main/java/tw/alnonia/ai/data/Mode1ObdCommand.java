/*
 * Lists the mode 01 requests, each tied to the PID byte it sends, and maps a PID back to its
 * constant. ObdCommandWrapper copies the pid field into its modeId when wrapping a constant. It
 * then passes that value with mode 0x01 to the native getObdCommandStringByModeId and
 * parseObdCommandJsonResultByModeId. Constants are declared in rising PID order, except that the
 * eight support entries come first.
 */
package tw.alnonia.ai.data;

public enum Mode1ObdCommand {
    /**
     * The eight support entries sit at every multiple of 0x20 from 0x00 to 0xE0. Each asks which
     * of the next 32 PIDs the vehicle answers. For example, 0x20 covers 0x21 to 0x40.
     */
    OBD_PID_SUPPORT_01_20(0x00),
    OBD_PID_SUPPORT_21_40(0x20),
    OBD_PID_SUPPORT_41_60(0x40),
    OBD_PID_SUPPORT_61_80(0x60),
    OBD_PID_SUPPORT_81_A0(0x80),
    OBD_PID_SUPPORT_A1_C0(0xA0),
    OBD_PID_SUPPORT_C1_E0(0xC0),
    OBD_PID_SUPPORT_E1_FF(0xE0),

    /** MIL DTC cleared. **/
    MONITOR_STATUS(0x01),

    /**
     * PIDs 0x02 and 0x03 have no constant, so findByPid returns null for them.
     */
    CALCULATED_ENGINE_LOAD(0x04),
    ENGINE_COOLANT_TEMPERATURE(0x05),
    FUEL_TRIM_SHORT_1_3(0x06),
    FUEL_TRIM_LONG_1_3(0x07),
    FUEL_TRIM_SHORT_2_4(0x08),
    FUEL_TRIM_LONG_2_4(0x09),
    FUEL_PRESSURE(0x0A),
    INTAKE_MANIFOLD_PRESSURE(0x0B),
    ENGINE_RPM(0x0C),
    SPEED(0x0D),
    IGNITION_TIMING_ADVANCE_C1(0x0E),
    INTAKE_AIR_TEMPERATURE(0x0F),
    MASS_AIR_FLOW(0x10),
    ABS_THROTTLE_POSITION(0x11),
    COMMANDED_SECONDARY_AIR_STATUS(0x12),
    OXYGEN_SENSOR_PRESENT_I(0x13),
    O2_SENSOR_VOLTAGE_S1(0x14),
    O2_SENSOR_VOLTAGE_S2(0x15),
    O2_SENSOR_VOLTAGE_S3(0x16),
    O2_SENSOR_VOLTAGE_S4(0x17),
    O2_SENSOR_VOLTAGE_S5(0x18),
    O2_SENSOR_VOLTAGE_S6(0x19),
    O2_SENSOR_VOLTAGE_S7(0x1A),
    O2_SENSOR_VOLTAGE_S8(0x1B),

    /** 各區域 OBD 標準版本 **/
    OBD_STANDARD_VERSION(0x1C),

    OXYGEN_SENSOR_PRESENT_II(0x1D),
    AUXILIARY_INPUT_STATUS(0x1E),
    ENGINE_RUN_TIME(0x1F),
    DISTANCE_SINCE_MIL_ON(0x21),
    FUEL_RELATIVE_PRESSURE(0x22),
    FUEL_RAIL_PRESSURE(0x23),
    O2_SENSOR_WIDER_VOLTAGE_S1(0x24),
    O2_SENSOR_WIDER_VOLTAGE_S2(0x25),
    O2_SENSOR_WIDER_VOLTAGE_S3(0x26),
    O2_SENSOR_WIDER_VOLTAGE_S4(0x27),
    O2_SENSOR_WIDER_VOLTAGE_S5(0x28),
    O2_SENSOR_WIDER_VOLTAGE_S6(0x29),
    O2_SENSOR_WIDER_VOLTAGE_S7(0x2A),
    O2_SENSOR_WIDER_VOLTAGE_S8(0x2B),
    COMMANDED_EGR(0x2C),
    EGR_ERROR(0x2D),
    COMMANDED_EVAP_PURGE(0x2E),
    FUEL_LEVEL_INPUT(0x2F),
    WARM_UPS_COUNT(0x30),

    DIST_SINCE_DTCS_CLEARED(0x31),
    EVAP_SYS_VAPOR_PRESSURE(0x32),
    BAROMETRIC_PRESSURE(0x33),
    O2_SENSOR_CURRENT_S1(0x34),
    O2_SENSOR_CURRENT_S2(0x35),
    O2_SENSOR_CURRENT_S3(0x36),
    O2_SENSOR_CURRENT_S4(0x37),
    O2_SENSOR_CURRENT_S5(0x38),
    O2_SENSOR_CURRENT_S6(0x39),
    O2_SENSOR_CURRENT_S7(0x3A),
    O2_SENSOR_CURRENT_S8(0x3B),
    CATALYST_TEMPERATURE_BANK1_SENSOR1(0x3C),
    CATALYST_TEMPERATURE_BANK2_SENSOR1(0x3D),
    CATALYST_TEMPERATURE_BANK1_SENSOR2(0x3E),
    CATALYST_TEMPERATURE_BANK2_SENSOR2(0x3F),

    MONITOR_STATUS_ADVANCE(0x41),
    /** Control module voltage **/
    CONTROL_MODULE_VOLTAGE(0x42),
    ABSOLUTE_ENGINE_LOAD(0x43),
    FUEL_AIR_EQUIVALENCE_RATIO(0x44),
    RELATIVE_THROTTLE_POSITION(0x45),
    AMBIENT_AIR_TEMPERATURE(0x46),
    ABSOLUTE_THROTTLE_POSITION_B(0x47),
    ABSOLUTE_THROTTLE_POSITION_C(0x48),
    ACCELERATOR_PEDAL_POSITION_D(0x49),
    ACCELERATOR_PEDAL_POSITION_E(0x4A),
    ACCELERATOR_PEDAL_POSITION_F(0x4B),
    THROTTLE_ACTUATOR_CONTROL(0x4C),

    /** Minutes run by the engine while MIL activated **/
    MIL_TIME(0x4D),

    /** Time since diagnostic trouble codes cleared **/
    CLEAR_TIME(0x4E),

    MAX_VALUES_I(0x4F),
    MAX_VALUES_II(0x50),
    FUEL_TYPE(0x51),

    /** 酒精燃料 百分比 **/
    ALCOHOL_FUEL_PERCENTAGE(0x52),

    EVAP_SYS_VAPOR_ABS_PRESSURE(0x53),
    EVAP_SYS_VAPOR_WIDER_PRESSURE(0x54),

    /** Short term secondary oxygen sensor trim, A: bank 1, B: bank 3 **/
    SECOND_O2_FUEL_TRIM_SHORT_1_3(0x55),

    /** Long term secondary oxygen sensor trim, A: bank 1, B: bank 3  **/
    SECOND_O2_FUEL_TRIM_LONG_1_3(0x56),

    /** Short term secondary oxygen sensor trim, A: bank 2, B: bank 4  **/
    SECOND_O2_FUEL_TRIM_SHORT_2_4(0x57),

    /** Long term secondary oxygen sensor trim, A: bank 2, B: bank 4  **/
    SECOND_O2_FUEL_TRIM_LONG_2_4(0x58),

    FUEL_RAIL_ABS_PRESSURE(0x59),
    RELATIVE_ACCELERATOR_PEDAL_POSITION(0x5A),
    HYBRID_BATTERY_PACK_CHARGE(0x5B),
    ENGINE_OIL_TEMPERATURE(0x5C),
    FUEL_INJECTION_TIMING(0x5D),
    ENGINE_FUEL_RATE(0x5E),
    EMISSION_REQUIREMENTS(0x5F);


    /**
     * This is the raw PID byte, kept as an int from 0x00 to 0xE0. No two constants share a value,
     * so findByPid can never match the wrong one.
     */
    public final int pid;

    Mode1ObdCommand(int pid) {
        this.pid = pid;
    }
    
    /**
     * Scans values() in declaration order and returns the first constant whose pid equals the
     * argument, or null if none does. For example, 0x0C yields ENGINE_RPM and 0x02 yields null.
     * Callers must check for null before using the result. Each call copies the values array and
     * walks it, so the cost grows with the number of constants.
     */
    public static Mode1ObdCommand findByPid(int pid) {
        for (Mode1ObdCommand command : Mode1ObdCommand.values()) {
            if (command.pid == pid) {
                return command;
            }
        }
        return null;
    }

}
