/*
 * Builds OBD-II mode 01 requests for the eight wide-range oxygen sensor PIDs and decodes each
 * reply into an equivalence ratio and a sensor current. A constructor chooses the PID, either
 * directly or by mapping a sensor location through the nested enum. It also records which display
 * value the reading belongs to. After the library fills the response buffer, performCalculations
 * turns bytes A–D into the two values. getFormattedSensorItems then returns the current, paired
 * with that display value.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;
import tw.alnonia.ai.data.cmd.exceptions.FailedParsingException;

/**
 * Wide range oxygen sensor commands, PIDs 01 34 to 01 3B.
 */
@SuppressWarnings("unused")
public class WideRangeOxygenSensorObdCommand extends ObdCommand implements ReadableECUSensor {
    private double equivalenceRatio;
    private double oxygenSensorCurrent;//In mA

    /**
     * The enum entry whose PID was put into the request string.
     */
    WideRangeOxygenSensorObdCommand.OxygenSensor sensor;
    /**
     * Display slot that labels the current in getFormattedSensorItems.
     */
    EcuDisplay.EcuValue currentO2EcuValue;

    public WideRangeOxygenSensorObdCommand(OxygenSensorPresentCommand.SensorLocation location) {
        // The lookup runs twice because super must be the first statement. The location's PID, for
        // example "34" for O2S1, completes the request "01 34".
        super("01 " + WideRangeOxygenSensorObdCommand.OxygenSensor.getSensorByLocation(location).getValue());

        sensor = WideRangeOxygenSensorObdCommand.OxygenSensor.getSensorByLocation(location);
        currentO2EcuValue = location.getCurrentO2EcuValue();
    }

    public WideRangeOxygenSensorObdCommand(OxygenSensorPresentCommandII.SensorLocation location) {
        super("01 " + WideRangeOxygenSensorObdCommand.OxygenSensor.getSensorByLocation(location).getValue());

        sensor = WideRangeOxygenSensorObdCommand.OxygenSensor.getSensorByLocation(location);
        currentO2EcuValue = location.getCurrentO2EcuValue();
    }

    public WideRangeOxygenSensorObdCommand(WideRangeOxygenSensorObdCommand.OxygenSensor sensor) {
        super("01 " + sensor.getValue());
        this.sensor = sensor;
        // No location is given here to supply a display slot, so the label is C_O2S11 whichever
        // sensor is passed.
        this.currentO2EcuValue = EcuDisplay.EcuValue.C_O2S11;
    }

    @Override
    public String getCalculatedResult() {
        return getResult();
    }

    @Override
    public String getFormattedResult() {
        return getResult();
    }

    /**
     * Returns a new one-item list on each call. Only the current is reported, under
     * currentO2EcuValue.
     */
    public List<EcuSensorData> getFormattedSensorItems() {
        List<EcuSensorData> sensorDatas = new ArrayList<EcuSensorData>();
        sensorDatas.add(new EcuSensorData(currentO2EcuValue, oxygenSensorCurrent));
        return sensorDatas;
    }

    @Override
    protected void performCalculations() {
        // A reply holds two header bytes plus A–D, so its length must be a multiple of six. Only
        // the first six bytes are read.
        if (buffer.size() % 6 != 0) {
            throw new FailedParsingException(this);
        }
        //ignore byte 0 and byte 1 (response header)
        int A = buffer.get(2);
        int B = buffer.get(3);
        int C = buffer.get(4);
        int D = buffer.get(5);

        // Example: A=0x80, B=0x00 gives 32768 / 32768 = 1.0, a stoichiometric mixture.
        equivalenceRatio     = (A * 256 + B) / 32768f;  //Φ(lambda)
        // Example: C=0x81, D=0x00 gives 33024 / 256 − 128 = 1.0 mA, and C=0x80, D=0x00 gives 0 mA.
        // The range is therefore −128 to just under 128 mA.
        oxygenSensorCurrent  = (C * 256 + D) / 256f - 128;// mA
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * Maps the eight sensors to their PID hex strings 34 to 3B, which the constructors append
     * after mode 01.
     */
    public enum OxygenSensor {
        O2S1("34"),
        O2S2("35"),
        O2S3("36"),
        O2S4("37"),
        O2S5("38"),
        O2S6("39"),
        O2S7("3A"),
        O2S8("3B");

        String value;

        private OxygenSensor(String command) {
            this.value = command;
        }

        /**
         * Two banks of four sensors: bank 1 fills O2S1–O2S4 and bank 2 fills O2S5–O2S8. Any other
         * location yields null.
         */
        public static OxygenSensor getSensorByLocation(OxygenSensorPresentCommand.SensorLocation location) {
            switch (location) {
                case BANK1_SENSOR1:
                    return O2S1;
                case BANK1_SENSOR2:
                    return O2S2;
                case BANK1_SENSOR3:
                    return O2S3;
                case BANK1_SENSOR4:
                    return O2S4;
                case BANK2_SENSOR1:
                    return O2S5;
                case BANK2_SENSOR2:
                    return O2S6;
                case BANK2_SENSOR3:
                    return O2S7;
                case BANK2_SENSOR4:
                    return O2S8;
            }
            return null;
        }

        /**
         * Four banks of two sensors, numbered bank by bank: bank 1 gets O2S1–O2S2, up to bank 4
         * with O2S7–O2S8. Any other location yields null.
         */
        public static OxygenSensor getSensorByLocation(OxygenSensorPresentCommandII.SensorLocation location) {
            switch (location) {
                case BANK1_SENSOR1:
                    return O2S1;
                case BANK1_SENSOR2:
                    return O2S2;
                case BANK2_SENSOR1:
                    return O2S3;
                case BANK2_SENSOR2:
                    return O2S4;
                case BANK3_SENSOR1:
                    return O2S5;
                case BANK3_SENSOR2:
                    return O2S6;
                case BANK4_SENSOR1:
                    return O2S7;
                case BANK4_SENSOR2:
                    return O2S8;
            }
            return null;
        }

        public String getValue() {
            return value;
        }
    }
}
