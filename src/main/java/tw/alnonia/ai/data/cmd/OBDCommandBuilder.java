/*
 * Keeps a registry from OBD request keys to ObdCommand classes and creates a fresh command
 * instance by reflection on each request. getDefault creates one shared instance and fills its map
 * with mode 01 PIDs, the mode 03, 04, 07 and 0A requests, two mode 09 PIDs and the mode 06 support
 * MIDs. A caller then chains setMode1, setMode6 or setMode8, adds a PID, MID or TID, and calls
 * build. build turns the pending fields into a key such as "01 0C", looks up the CommandContainer
 * and instantiates its class with stored or caller-supplied constructor arguments. A successful
 * build and an unregistered-key failure both clear the pending fields before the next request.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.commands.control.ModuleVoltageCommand;
import com.github.pires.obd.commands.control.EquivalentRatioCommand;
import com.github.pires.obd.commands.control.DistanceSinceCCCommand;
import com.github.pires.obd.commands.control.DistanceMILOnCommand;
import com.github.pires.obd.commands.control.TimingAdvanceCommand;
import com.github.pires.obd.commands.engine.AbsoluteLoadCommand;
import com.github.pires.obd.commands.fuel.ConsumptionRateCommand;
import com.github.pires.obd.commands.engine.LoadCommand;
import com.github.pires.obd.commands.engine.OilTempCommand;
import com.github.pires.obd.commands.engine.RPMCommand;
import com.github.pires.obd.commands.engine.RuntimeCommand;
import com.github.pires.obd.commands.engine.ThrottlePositionCommand;
import com.github.pires.obd.commands.fuel.FindFuelTypeCommand;
import com.github.pires.obd.commands.fuel.FuelLevelCommand;
import com.github.pires.obd.commands.fuel.FuelTrimCommand;
import com.github.pires.obd.commands.pressure.BarometricPressureCommand;
import com.github.pires.obd.commands.pressure.FuelPressureCommand;
import com.github.pires.obd.commands.pressure.FuelRailPressureCommand;
import com.github.pires.obd.commands.pressure.IntakeManifoldPressureCommand;
import com.github.pires.obd.commands.temperature.AirIntakeTemperatureCommand;
import com.github.pires.obd.commands.temperature.AmbientAirTemperatureCommand;
import com.github.pires.obd.commands.temperature.EngineCoolantTemperatureCommand;
import com.github.pires.obd.enums.FuelTrim;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tw.alnonia.ai.data.ObdMID;
import tw.alnonia.ai.data.ObdTID;

/**
 * Each instance is both the registry and a builder for one request at a time. The pending fields
 * below belong to whichever caller is chaining, so two chains interleaved on the shared default
 * instance would read each other's mode and PID.
 */
public class OBDCommandBuilder {
    /**
     * Shared instance created by getDefault; it stays null until the first call, and every later
     * call returns the same object with the same map.
     */
    private static OBDCommandBuilder commandBuilder = null;

    /**
     * Keys are either the mode alone ("03") or the mode and id joined by one space ("01 0C", or
     * "06 " plus a MID string). Lookups must match exactly, including letter case, so "01 0c"
     * finds nothing. A second registration under the same key replaces the first.
     */
    private Map<String, CommandContainer> containers;

    /**
     * Pending request state set by the chained calls; cmdMode alone decides which of the id fields
     * build reads.
     */
    private Mode cmdMode;
    private String cmdPid;
    private ObdMID cmdMid;
    private ObdTID cmdTid;
    /**
     * Constructor arguments passed to addPID; null means build uses those stored at registration.
     */
    private Object[] cmdParams;


    /**
     * A builder made here starts empty, because getDefault's registrations go only into the shared
     * instance; commands must be added with registerOBDCommand before build can find them.
     */
    public OBDCommandBuilder() {
        containers = containers = new HashMap<>();
        cmdMode = null;
        cmdPid = null;
        cmdMid = null;
        cmdTid = null;
        cmdParams = null;
    }

    /**
     * Resets the pending request so one build's PID, MID, TID or parameter override cannot leak
     * into the next chain.
     */
    private void clearCmds() {
        cmdMode = null;
        cmdPid = null;
        cmdMid = null;
        cmdTid = null;
        cmdParams = null;
    }

    /**
     * Key for requests that need only a mode, such as "03"; formatting with "%s" yields the mode
     * text itself.
     */
    private String genKey(String mode) {
        return String.format("%s", mode);
    }


    /**
     * Key for mode-plus-id requests. build formats its keys with the same "%s %s" pattern, and the
     * two must stay identical or lookups miss.
     */
    private String genKey(String mode, String pid) {
        return String.format("%s %s", mode, pid);
    }

    /**
     * The method is synchronized, so at most one thread runs the creation block. The instance is
     * assigned before the registration calls because both routines read the static field rather
     * than a local.
     */
    public static synchronized OBDCommandBuilder getDefault() {
        if (commandBuilder == null) {
            synchronized (OBDCommandBuilder.class) {
                if (commandBuilder == null) {
                    commandBuilder = new OBDCommandBuilder();
                    // Mode 01 and the other modes go in first, then the mode 06 MIDs. Each routine
                    // catches its own exceptions, so a failure in one leaves the other's entries
                    // registered.
                    registerOBDIICommand();
                    registerMode6Commands();
                }
            }
        }
        // Callers get the shared instance back, so its pending fields are shared too.
        return commandBuilder;
    }

    /**
     * Registers the eight mode 06 support MIDs, each as an AvailableIDsObdCommand built with the
     * mode string and the MID string. Their keys are "06 " plus the MID text, which is what build
     * forms after setMode6().addMID(mid).
     */
    private static void registerMode6Commands() {
        try {
            OBDCommandBuilder builder = commandBuilder;
            // The two strings are stored as constructor arguments of type String.
            // AvailableIDsObdCommand therefore needs a public (String, String) constructor for
            // buildCommand to return an instance.
            builder.registerOBDCommand(Mode.MODE_6, ObdMID.OBD_MID_SUPPORT_01_20, AvailableIDsObdCommand.class,
                    Mode.MODE_6.getMode(), ObdMID.OBD_MID_SUPPORT_01_20.getMid());
            builder.registerOBDCommand(Mode.MODE_6, ObdMID.OBD_MID_SUPPORT_21_40, AvailableIDsObdCommand.class,
                    Mode.MODE_6.getMode(), ObdMID.OBD_MID_SUPPORT_21_40.getMid());
            builder.registerOBDCommand(Mode.MODE_6, ObdMID.OBD_MID_SUPPORT_41_60, AvailableIDsObdCommand.class,
                    Mode.MODE_6.getMode(), ObdMID.OBD_MID_SUPPORT_41_60.getMid());
            builder.registerOBDCommand(Mode.MODE_6, ObdMID.OBD_MID_SUPPORT_61_80, AvailableIDsObdCommand.class,
                    Mode.MODE_6.getMode(), ObdMID.OBD_MID_SUPPORT_61_80.getMid());
            builder.registerOBDCommand(Mode.MODE_6, ObdMID.OBD_MID_SUPPORT_81_A0, AvailableIDsObdCommand.class,
                    Mode.MODE_6.getMode(), ObdMID.OBD_MID_SUPPORT_81_A0.getMid());
            builder.registerOBDCommand(Mode.MODE_6, ObdMID.OBD_MID_SUPPORT_A1_C0, AvailableIDsObdCommand.class,
                    Mode.MODE_6.getMode(), ObdMID.OBD_MID_SUPPORT_A1_C0.getMid());
            builder.registerOBDCommand(Mode.MODE_6, ObdMID.OBD_MID_SUPPORT_C1_E0, AvailableIDsObdCommand.class,
                    Mode.MODE_6.getMode(), ObdMID.OBD_MID_SUPPORT_C1_E0.getMid());
            builder.registerOBDCommand(Mode.MODE_6, ObdMID.OBD_MID_SUPPORT_E1_FF, AvailableIDsObdCommand.class,
                    Mode.MODE_6.getMode(), ObdMID.OBD_MID_SUPPORT_E1_FF.getMid());
        } catch (Exception e) {
            // An exception stops the remaining registrations in this routine; entries added before
            // it stay in the map.
            e.printStackTrace();
        }
    }

    /**
     * Registers mode 01 PIDs 00 through 60 and 80. Mode 03, 04, 07 and 0A requests are keyed by
     * mode alone, and mode 09 PIDs 00 and 02 by mode and PID.
     */
    private static void registerOBDIICommand() {
        try {
            OBDCommandBuilder builder = commandBuilder;
            // Mode 01
            builder.registerOBDCommand("01", "00", AvailableIDsObdCommand.class, "01", "00");            // PID 00
            builder.registerOBDCommand("01", "01", AutoMonitorStatusObdCommand.class);                    // PID 01
            builder.registerOBDCommand("01", "02", FreezeDTCObdCommand.class);                            // PID 02
            builder.registerOBDCommand("01", "03", FuelStatusCommand.class);                              // PID 03
            builder.registerOBDCommand("01", "04", LoadCommand.class);                           // PID 04
            builder.registerOBDCommand("01", "05", EngineCoolantTemperatureCommand.class);             // PID05
            // Several PIDs share one class and differ only in the stored argument; here the
            // FuelTrim value picks which trim is read. The constructor is later looked up by the
            // argument's runtime class, so the class must declare a public constructor taking
            // exactly that type.
            builder.registerOBDCommand("01", "06", FuelTrimCommand.class, FuelTrim.SHORT_TERM_BANK_1); // PID 06
            builder.registerOBDCommand("01", "07", FuelTrimCommand.class, FuelTrim.LONG_TERM_BANK_1);  // PID 07
            builder.registerOBDCommand("01", "08", FuelTrimCommand.class, FuelTrim.SHORT_TERM_BANK_2); // PID 08
            builder.registerOBDCommand("01", "09", FuelTrimCommand.class, FuelTrim.LONG_TERM_BANK_2);  // PID 09
            builder.registerOBDCommand("01", "0A", FuelPressureCommand.class);                         // PID 0A
            builder.registerOBDCommand("01", "0B", IntakeManifoldPressureCommand.class);               // PID 0B
            builder.registerOBDCommand("01", "0C", RPMCommand.class);                            // PID 0C
            builder.registerOBDCommand("01", "0D", AutoSpeedObdCommand.class);                            // PID 0D
            builder.registerOBDCommand("01", "0E", TimingAdvanceCommand.class);                        // PID 0E
            builder.registerOBDCommand("01", "0F", AirIntakeTemperatureCommand.class);                 // PID 0F
            builder.registerOBDCommand("01", "10", AutoMassAirFlowObdCommand.class);                      // PID 10
            builder.registerOBDCommand("01", "11", ThrottlePositionCommand.class);                     // PID 11
            builder.registerOBDCommand("01", "12", SecondaryAirStatusCommand.class);                      // PID 12
            builder.registerOBDCommand("01", "13", OxygenSensorPresentCommand.class);                     // PID 13
            builder.registerOBDCommand("01", "14", OxygenSensorVoltageCommand.class, OxygenSensorVoltageCommand.OxygenSensor.O2S1); // PID 14
            builder.registerOBDCommand("01", "15", OxygenSensorVoltageCommand.class, OxygenSensorVoltageCommand.OxygenSensor.O2S2); // PID 15
            builder.registerOBDCommand("01", "16", OxygenSensorVoltageCommand.class, OxygenSensorVoltageCommand.OxygenSensor.O2S3); // PID 16
            builder.registerOBDCommand("01", "17", OxygenSensorVoltageCommand.class, OxygenSensorVoltageCommand.OxygenSensor.O2S4); // PID 17
            builder.registerOBDCommand("01", "18", OxygenSensorVoltageCommand.class, OxygenSensorVoltageCommand.OxygenSensor.O2S5); // PID 18
            builder.registerOBDCommand("01", "19", OxygenSensorVoltageCommand.class, OxygenSensorVoltageCommand.OxygenSensor.O2S6); // PID 19
            builder.registerOBDCommand("01", "1A", OxygenSensorVoltageCommand.class, OxygenSensorVoltageCommand.OxygenSensor.O2S7); // PID 1A
            builder.registerOBDCommand("01", "1B", OxygenSensorVoltageCommand.class, OxygenSensorVoltageCommand.OxygenSensor.O2S8); // PID 1B
            builder.registerOBDCommand("01", "1C", OBDStandardVersionObdCommand.class);                   // PID 1C
            builder.registerOBDCommand("01", "1D", OxygenSensorPresentCommandII.class);                   // PID 1D
            builder.registerOBDCommand("01", "1E", AuxiliaryInputStatusCommand.class);                    // PID 1E
            builder.registerOBDCommand("01", "1F", RuntimeCommand.class);                        // PID 1F
            // PID 20, like 00, 40, 60 and 80, maps to AvailableIDsObdCommand with its own mode and
            // PID strings, so one class serves every supported-PIDs block.
            builder.registerOBDCommand("01", "20", AvailableIDsObdCommand.class, "01", "20");   // PID 20
            builder.registerOBDCommand("01", "21", DistanceMILOnCommand.class);            // PID 21
            builder.registerOBDCommand("01", "22", FuelRailRelPressureObdCommand.class);                  // PID 22
            builder.registerOBDCommand("01", "23", FuelRailPressureCommand.class);                     // PID 23
            builder.registerOBDCommand("01", "24", WideRangeO2SensorVoltageObdCommand.class, WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S1); // PID 24
            builder.registerOBDCommand("01", "25", WideRangeO2SensorVoltageObdCommand.class, WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S2); // PID 25
            builder.registerOBDCommand("01", "26", WideRangeO2SensorVoltageObdCommand.class, WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S3); // PID 26
            builder.registerOBDCommand("01", "27", WideRangeO2SensorVoltageObdCommand.class, WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S4); // PID 27
            builder.registerOBDCommand("01", "28", WideRangeO2SensorVoltageObdCommand.class, WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S5); // PID 28
            builder.registerOBDCommand("01", "29", WideRangeO2SensorVoltageObdCommand.class, WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S6); // PID 29
            builder.registerOBDCommand("01", "2A", WideRangeO2SensorVoltageObdCommand.class, WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S7); // PID 2A
            builder.registerOBDCommand("01", "2B", WideRangeO2SensorVoltageObdCommand.class, WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S8); // PID 2B
            builder.registerOBDCommand("01", "2C", EGRObdCommand.class);                                  // PID 2C
            builder.registerOBDCommand("01", "2D", EGRErrorsObdCommand.class);                            // PID 2D
            builder.registerOBDCommand("01", "2E", EvaporatePurgeObdCommand.class);                       // PID 2E
            builder.registerOBDCommand("01", "2F", FuelLevelCommand.class);                           // PID 2F
            builder.registerOBDCommand("01", "30", NumWarningObdCommand.class);                           // PID 30
            builder.registerOBDCommand("01", "31", DistanceSinceCCCommand.class);    // PID 31
            builder.registerOBDCommand("01", "32", EvaporateSysVaporPressureObdCommand.class);            // PID 32
            builder.registerOBDCommand("01", "33", BarometricPressureCommand.class);                   // PID 33
            builder.registerOBDCommand("01", "34", WideRangeOxygenSensorObdCommand.class, WideRangeOxygenSensorObdCommand.OxygenSensor.O2S1); // PID 34
            builder.registerOBDCommand("01", "35", WideRangeOxygenSensorObdCommand.class, WideRangeOxygenSensorObdCommand.OxygenSensor.O2S2); // PID 35
            builder.registerOBDCommand("01", "36", WideRangeOxygenSensorObdCommand.class, WideRangeOxygenSensorObdCommand.OxygenSensor.O2S3); // PID 36
            builder.registerOBDCommand("01", "37", WideRangeOxygenSensorObdCommand.class, WideRangeOxygenSensorObdCommand.OxygenSensor.O2S4); // PID 37
            builder.registerOBDCommand("01", "38", WideRangeOxygenSensorObdCommand.class, WideRangeOxygenSensorObdCommand.OxygenSensor.O2S5); // PID 38
            builder.registerOBDCommand("01", "39", WideRangeOxygenSensorObdCommand.class, WideRangeOxygenSensorObdCommand.OxygenSensor.O2S6); // PID 39
            builder.registerOBDCommand("01", "3A", WideRangeOxygenSensorObdCommand.class, WideRangeOxygenSensorObdCommand.OxygenSensor.O2S7); // PID 3A
            builder.registerOBDCommand("01", "3B", WideRangeOxygenSensorObdCommand.class, WideRangeOxygenSensorObdCommand.OxygenSensor.O2S8); // PID 3B
            builder.registerOBDCommand("01", "3C", CatalystTemperatureObdCommand.class, CatalystTemperatureObdCommand.CatalystSensor.BANK1_SENSOR1); // PID 3C
            builder.registerOBDCommand("01", "3D", CatalystTemperatureObdCommand.class, CatalystTemperatureObdCommand.CatalystSensor.BANK2_SENSOR1); // PID 3D
            builder.registerOBDCommand("01", "3E", CatalystTemperatureObdCommand.class, CatalystTemperatureObdCommand.CatalystSensor.BANK1_SENSOR2); // PID 3E
            builder.registerOBDCommand("01", "3F", CatalystTemperatureObdCommand.class, CatalystTemperatureObdCommand.CatalystSensor.BANK2_SENSOR2); // PID 3F
            builder.registerOBDCommand("01", "40", AvailableIDsObdCommand.class, "01", "40");   // PID 40
            builder.registerOBDCommand("01", "41", MonitorStatusObdCommand.class);                        // PID 41
            builder.registerOBDCommand("01", "42", ModuleVoltageCommand.class);          // PID 42
            builder.registerOBDCommand("01", "43", AbsoluteLoadCommand.class);                         // PID 43
            builder.registerOBDCommand("01", "44", EquivalentRatioCommand.class);                    // PID 44
            builder.registerOBDCommand("01", "45", ThrottleRelPositionObdCommand.class);                  // PID 45
            builder.registerOBDCommand("01", "46", AmbientAirTemperatureCommand.class);                // PID 46
            builder.registerOBDCommand("01", "47", ThrottleAbsPositionObdCommand.class, ThrottleAbsPositionObdCommand.Position.B); // PID 47
            builder.registerOBDCommand("01", "48", ThrottleAbsPositionObdCommand.class, ThrottleAbsPositionObdCommand.Position.C); // PID 48
            builder.registerOBDCommand("01", "49", AcceleratorPedalPositionObdCommand.class, AcceleratorPedalPositionObdCommand.Position.D); // PID 49
            builder.registerOBDCommand("01", "4A", AcceleratorPedalPositionObdCommand.class, AcceleratorPedalPositionObdCommand.Position.E); // PID 4A
            builder.registerOBDCommand("01", "4B", AcceleratorPedalPositionObdCommand.class, AcceleratorPedalPositionObdCommand.Position.F); // PID 4B
            builder.registerOBDCommand("01", "4C", ThrottleActuatorControlObdCommand.class);              // PID 4C
            builder.registerOBDCommand("01", "4D", MILTimeObdCommand.class);                              // PID 4D
            builder.registerOBDCommand("01", "4E", DTCClearTimeObdCommand.class);                         // PID 4E
            builder.registerOBDCommand("01", "4F", GetMaxValuesObdCommand.class);                         // PID 4F
            builder.registerOBDCommand("01", "50", AirFlowRateMaxObdCommand.class);                       // PID 50
            builder.registerOBDCommand("01", "51", FindFuelTypeCommand.class);                         // PID 51
            builder.registerOBDCommand("01", "52", EthanolFuelPercentageObdCommand.class);                // PID 52
            builder.registerOBDCommand("01", "53", EvaporateSysVaporAbsPressureObdCommand.class);         // PID 53
            builder.registerOBDCommand("01", "54", EvaporateSysVaporWiderPressureObdCommand.class);       // PID 54
            builder.registerOBDCommand("01", "55", SecondaryOxygenSensorTrimObdCommand.class, SecondaryOxygenSensorTrimObdCommand.OxygenSensor.SHORT_TERM_BANK1_BANK3); // PID 55
            builder.registerOBDCommand("01", "56", SecondaryOxygenSensorTrimObdCommand.class, SecondaryOxygenSensorTrimObdCommand.OxygenSensor.LONG_TERM_BANK1_BANK3); // PID 56
            builder.registerOBDCommand("01", "57", SecondaryOxygenSensorTrimObdCommand.class, SecondaryOxygenSensorTrimObdCommand.OxygenSensor.SHORT_TERM_BANK2_BANK4); // PID 57
            builder.registerOBDCommand("01", "58", SecondaryOxygenSensorTrimObdCommand.class, SecondaryOxygenSensorTrimObdCommand.OxygenSensor.LONG_TERM_BANK2_BANK4);  // PID 58
            builder.registerOBDCommand("01", "59", FuelRailAbsPressureObdCommand.class);                  // PID 59
            builder.registerOBDCommand("01", "5A", AcceleratorPedalRelPositionObdCommand.class);          // PID 5A
            builder.registerOBDCommand("01", "5B", HybridBatteryPackRemainingLifeObdCommand.class);       // PID 5B
            builder.registerOBDCommand("01", "5C", OilTempCommand.class);                        // PID 5C
            builder.registerOBDCommand("01", "5D", FuelInjectionTimingObdCommand.class);                  // PID 5D
            builder.registerOBDCommand("01", "5E", ConsumptionRateCommand.class);                                 // PID 5E
            builder.registerOBDCommand("01", "5F", EmissionRequirementsObdCommand.class);                 // PID 5F
            builder.registerOBDCommand("01", "60", AvailableIDsObdCommand.class, "01", "60");   // PID 60
            builder.registerOBDCommand("01", "80", AvailableIDsObdCommand.class, "01", "80");   // PID 80
            // Keyed by the mode alone ("03"). Setters exist only for modes 01, 06 and 08, so build
            // never forms this key, and the entry is reached only through getAllCommands.
            builder.registerOBDCommand(Mode.MODE_3, AutoTroubleCodesObdCommand.class, AutoTroubleCodesObdCommand.DTCMode.CURRENT); // Mode 3
            builder.registerOBDCommand(Mode.MODE_4, ResetTroubleCodesCommand.class);                      // Mode 4
            builder.registerOBDCommand(Mode.MODE_7, AutoTroubleCodesObdCommand.class, AutoTroubleCodesObdCommand.DTCMode.PENDING); // Mode 7
            // Mode 09 entries use mode-and-PID keys such as "09 00"; as with modes 03 and 07,
            // build cannot reach them.
            builder.registerOBDCommand("09", "00", AvailableMode9PidsObdCommand.class);
            builder.registerOBDCommand("09", "02", AutoVinObdCommand.class);
            // Modes 03, 07 and 0A share AutoTroubleCodesObdCommand; the DTCMode argument selects
            // current, pending or permanent codes.
            builder.registerOBDCommand(Mode.MODE_A, AutoTroubleCodesObdCommand.class, AutoTroubleCodesObdCommand.DTCMode.PERMANENT); // Mode A
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must follow setMode6 in the chain; any other pending mode, including none, throws without
     * changing state.
     */
    public OBDCommandBuilder addMID(ObdMID cmdMid) {
        if (cmdMode != Mode.MODE_6)
            throw new IllegalArgumentException("mid is not supported for non mode 6");

        this.cmdMid = cmdMid;
        return this;
    }

    /**
     * Must follow setMode1. The pid must be the two-character uppercase form used at registration,
     * e.g. "0C". Extra parameters make build match a constructor against their runtime classes
     * instead of using the registered arguments.
     */
    public OBDCommandBuilder addPID(String cmdPid, Object... cmdParams) {
        if (cmdMode != Mode.MODE_1)
            throw new IllegalArgumentException("pid is not supported for non mode 1");

        this.cmdPid = cmdPid;
        // An empty varargs array is never stored, so cmdParams stays null and build falls back to
        // the registered arguments.
        if (cmdParams.length > 0)
            this.cmdParams = cmdParams;
        return this;
    }

    /**
     * Must follow setMode8. getDefault registers no mode 08 keys, so build finds a command only
     * after a caller registers one under "08 " plus the TID text.
     */
    public OBDCommandBuilder addTID(ObdTID cmdTid) {
        if (cmdMode != Mode.MODE_8)
            throw new IllegalArgumentException("stid is not supported for non mode 8");

        this.cmdTid = cmdTid;
        return this;
    }

    /**
     * A mode and its matching id must be set first, since getMid and getTid are called on the
     * pending field without a null check. For mode 01 a missing PID gives the key "01 null", which
     * is not registered, so build throws IllegalArgumentException.
     */
    public ObdCommand build() {

        // Stays null when no mode was set. HashMap accepts a null lookup and returns null, so such
        // a request fails as "Un-Registered Command:null".
        String key = null;
        if (cmdMode == Mode.MODE_1)
            key = String.format("%s %s", cmdMode.getMode(), cmdPid);
        else if (cmdMode == Mode.MODE_6)
            key = String.format("%s %s", cmdMode.getMode(), cmdMid.getMid());
        else if (cmdMode == Mode.MODE_8)
            key = String.format("%s %s", cmdMode.getMode(), cmdTid.getTid());

        CommandContainer container = containers.get(key);
        if (container == null) {
            // State is cleared before throwing so the failed request does not carry into the
            // caller's next chain.
            clearCmds();
            throw new IllegalArgumentException("Un-Registered Command:" + key);
        }

        // Parameters passed to addPID replace those stored at registration. Without them the
        // registered ones are used; for example, "01 06" builds a FuelTrimCommand with
        // SHORT_TERM_BANK_1.
        ObdCommand cmd = cmdParams == null
                ? (ObdCommand) container.buildCommand()
                : (ObdCommand) container.buildCommand(cmdParams);
        // buildCommand returns null when reflection fails, so build can hand back null instead of
        // throwing.
        clearCmds();
        return cmd;
    }

    /**
     * @return all registered commands
     */
    public List<ObdCommand> getAllCommands() {
        // Builds one fresh instance per registered key with its registered arguments, including
        // the mode 03, 04, 07, 09 and 0A entries that build cannot reach. New objects are made on
        // every call. The order follows HashMap iteration, not registration order, and a class
        // that fails to construct adds a null element.
        List<ObdCommand> cmds = new ArrayList<>();
        Set<Map.Entry<String, CommandContainer>> entries = containers.entrySet();
        for (Map.Entry<String, CommandContainer> entry : entries) {
            CommandContainer container = entry.getValue();
            ObdCommand cmd = (ObdCommand) container.buildCommand();
            cmds.add(cmd);
        }
        return cmds;
    }

    /**
     * Keys the entry as "mode pid", the same form build uses for modes 01, 06 and 08.
     * CommandContainer records each argument's runtime class at this point, so a null argument
     * makes registration throw.
     */
    public void registerOBDCommand(String mode, String pid, Class<? extends ObdCommand> command, Object... ctorParams) {
        String key = genKey(mode, pid);
        // The no-argument form builds through Class.newInstance and so needs an accessible no-arg
        // constructor.
        if (ctorParams.length == 0)
            containers.put(key, new CommandContainer(command));
        else
            containers.put(key, new CommandContainer(command, ctorParams));
    }

    /**
     * Mode-only key; for example Mode.MODE_4 gives "04".
     */
    public void registerOBDCommand(Mode mode, Class<? extends ObdCommand> command, Object... ctorParams) {
        String key = genKey(mode.getMode());
        if (ctorParams.length == 0)
            containers.put(key, new CommandContainer(command));
        else
            containers.put(key, new CommandContainer(command, ctorParams));
    }

    /**
     * Same key form as the string overload: MODE_6 with a MID gives "06 " followed by getMid's
     * text, matching what build forms after addMID.
     */
    public void registerOBDCommand(Mode mode, ObdMID mid, Class<? extends ObdCommand> command, Object... ctorParams) {
        String key = genKey(mode.getMode(), mid.getMid());
        if (ctorParams.length == 0)
            containers.put(key, new CommandContainer(command));
        else
            containers.put(key, new CommandContainer(command, ctorParams));
    }

    public OBDCommandBuilder setMode1() {
        this.cmdMode = Mode.MODE_1;
        return this;
    }

    public OBDCommandBuilder setMode6() {
        this.cmdMode = Mode.MODE_6;
        return this;
    }

    public OBDCommandBuilder setMode8() {
        this.cmdMode = Mode.MODE_8;
        return this;
    }

    /**
     * Holds one registration: the class, plus constructor parameter types and values when
     * arguments were given.
     */
    static class CommandContainer {
        private Class command;
        private Class[] paramTypes;
        /**
         * paramTypes and paramValues stay null for the no-argument form, and buildCommand uses
         * that null to pick the no-arg path.
         */
        private Object[] paramValues;

        CommandContainer(Class<? extends ObdCommand> command) {
            this.command = command;
        }

        /**
         * Types come from each argument's getClass, and getConstructor matches declared types
         * exactly. A constructor declared with an interface, a superclass or a primitive such as
         * int is therefore not found for these arguments.
         */
        CommandContainer(Class<? extends ObdCommand> command, Object... ctParams) {
            this.command = command;
            paramTypes = new Class[ctParams.length];
            paramValues = new Object[ctParams.length];
            for (int i = 0; i < ctParams.length; ++i) {
                paramTypes[i] = ctParams[i].getClass();
                paramValues[i] = ctParams[i];
            }
        }

        /**
         * Creates a new instance on each call. A reflective failure, including an exception thrown
         * inside the constructor (wrapped as InvocationTargetException), is printed and becomes a
         * null return.
         */
        public Object buildCommand() {
            try {
                return paramTypes == null
                        ? command.newInstance()
                        : command.getConstructor(paramTypes).newInstance(paramValues);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Builds with caller-supplied arguments instead of the stored ones, matching a constructor
         * by their runtime classes as registration does. With "01 06" registered as
         * FuelTrimCommand, passing FuelTrim.LONG_TERM_BANK_2 looks up FuelTrimCommand's
         * constructor for that argument's class.
         */
        public Object buildCommand(Object... ctParams) {
            Class[] types = new Class[ctParams.length];
            Object[] values = new Object[ctParams.length];
            for (int i = 0; i < ctParams.length; ++i) {
                // A null argument throws here, outside the try block, so the NullPointerException
                // reaches build's caller and build skips its clearCmds call.
                types[i] = ctParams[i].getClass();
                values[i] = ctParams[i];
            }

            try {
                return command.getConstructor(types).newInstance(values);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Reached only after a caught reflection failure; callers see null.
            return null;
        }
    }

    /**
     * Command mode
     */
    public enum Mode {
        MODE_1("01"),
        MODE_2("02"),
        MODE_3("03"),
        MODE_4("04"),
        MODE_5("05"),
        MODE_6("06"),
        MODE_7("07"),
        MODE_8("08"),
        MODE_9("09"),
        MODE_A("0A");
        /**
         * Two-character hex mode text used as the first part of every registry key; build and the
         * register overloads read it through getMode.
         */
        private final String mode;

        Mode(String mode) {
            this.mode = mode;
        }

        public String getMode() {
            return this.mode;
        }
    }
}
