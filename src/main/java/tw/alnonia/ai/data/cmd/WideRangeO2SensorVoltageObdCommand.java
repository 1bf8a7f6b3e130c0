/*
 * Reads one wide-range O2 sensor PID (24 to 2B) and derives an equivalence ratio and a sensor
 * voltage from the reply's four data bytes. Two constructors turn a SensorLocation from either
 * presence-command layout into one of eight sensor constants through getSensorByLocation, and take
 * the voltage display key from that location. The third constructor takes a constant directly.
 * Only the voltage goes into the sensor item list.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;
import tw.alnonia.ai.data.cmd.exceptions.FailedParsingException;

public class WideRangeO2SensorVoltageObdCommand extends ObdCommand implements ReadableECUSensor {

    /**
     * Both values stay 0.0 until performCalculations has run on a reply.
     */
    private double equivalenceRatio = 0.0;
    private double oxygenSensorVoltage = 0.0;

    /**
     * Sets which PID is requested.
     */
    WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor sensor;

    /**
     * Display key for the voltage item. It comes from the constructor argument, not from the
     * sensor constant.
     */
    EcuDisplay.EcuValue voltageEcuValue;


    public WideRangeO2SensorVoltageObdCommand(OxygenSensorPresentCommand.SensorLocation sensor) {
        // A location with no case maps to null, and getValue() on it throws NullPointerException
        // before the command is built. A null location fails the same way in the switch.
        super("01 "+WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.getSensorByLocation(sensor).getValue());
        this.sensor= WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.getSensorByLocation(sensor);
        this.voltageEcuValue=sensor.getWrVoltageEcuValue();
    }


    /**
     * This layout has four banks of two sensors, so BANK2_SENSOR1 maps to O2S3 here but to O2S5
     * through the other constructor.
     */
    public WideRangeO2SensorVoltageObdCommand(OxygenSensorPresentCommandII.SensorLocation sensor) {
        super("01 "+WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.getSensorByLocation(sensor).getValue());
        this.sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.getSensorByLocation(sensor);
        this.voltageEcuValue=sensor.getWrVoltageEcuValue();
    }

    public WideRangeO2SensorVoltageObdCommand(WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor sensor) {
        super("01 "+sensor.getValue());
        this.sensor=sensor;
        // The key is fixed, so, for example, O2S8 is still reported under WRO2S11.
        this.voltageEcuValue=EcuDisplay.EcuValue.WRO2S11;
    }


    @Override
    public String getCalculatedResult() {

        // Both result methods return the base class's getResult() unchanged, not the computed
        // values.
        return getResult();
    }

    @Override
    public String getFormattedResult() {
        return getResult();
    }

    public List<EcuSensorData> getFormattedSensorItems() {
        List<EcuSensorData> list = new ArrayList<>();


        // Only the voltage is put in the list.
        list.add(new EcuSensorData(this.voltageEcuValue,oxygenSensorVoltage));

        return list;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    protected void performCalculations() {
        // The reply is checked to be a multiple of 6 bytes: 2 echo bytes plus 4 data bytes. A
        // 5-byte reply throws FailedParsingException, and for a 12-byte reply only the first 6
        // bytes are read.
        if ((buffer.size() % 6) != 0) {
            throw new FailedParsingException(this);
        }

        // Bytes A,B: equivalence ratio; bytes C,D: sensor voltage (0..8 V)
        int a = buffer.get(2);
        int b = buffer.get(3);
        int c = buffer.get(4);
        int d = buffer.get(5);

        // A and B form a 16-bit number scaled by 1/32768. For example, 0x80 and 0x00 give
        // 32768/32768 = 1.0, and 0xFF 0xFF gives about 1.99997.
        equivalenceRatio = (a * 256f + b) / 32768f;
        // C and D scale 0..65535 onto 0..8 V. For example, 0x80 and 0x00 give 32768*8/65535, about
        // 4.0001 V.
        oxygenSensorVoltage = (c * 256f + d) * 8f / 65535f;
    }








    /**
     * PIDs for the eight sensors, hex 24 through 2B in order.
     */
    public enum WideRangeO2Sensor{
        O2S1("24"),
        O2S2("25"),
        O2S3("26"),
        O2S4("27"),
        O2S5("28"),
        O2S6("29"),
        O2S7("2A"),
        O2S8("2B");

        String value;

        WideRangeO2Sensor(String value){
            this.value=value;
        }

        /**
         * Layout of two banks with four sensors each, numbered bank by bank: bank 1 sensors 1 to 4
         * map to O2S1 to O2S4, and bank 2 maps to O2S5 to O2S8.
         */
        public static WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor getSensorByLocation(OxygenSensorPresentCommand.SensorLocation sl){

            WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor sensor = null;

            switch (sl){

                case BANK1_SENSOR1:
                    sensor= WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S1;
                    break;
                case BANK1_SENSOR2:
                    sensor= WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S2;
                    break;
                case BANK1_SENSOR3:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S3;
                    break;
                case BANK1_SENSOR4:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S4;
                    break;
                case BANK2_SENSOR1:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S5;
                    break;
                case BANK2_SENSOR2:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S6;
                    break;
                case BANK2_SENSOR3:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S7;
                    break;
                case BANK2_SENSOR4:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S8;
                    break;
            }

            return sensor;
        }

        /**
         * Layout of four banks with two sensors each, again numbered bank by bank. For example,
         * BANK3_SENSOR2 maps to O2S6.
         */
        public static WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor getSensorByLocation(OxygenSensorPresentCommandII.SensorLocation sl){
            WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor sensor = null;

            switch (sl){

                case BANK1_SENSOR1:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S1;
                    break;
                case BANK1_SENSOR2:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S2;
                    break;
                case BANK2_SENSOR1:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S3;
                    break;
                case BANK2_SENSOR2:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S4;
                    break;
                case BANK3_SENSOR1:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S5;
                    break;
                case BANK3_SENSOR2:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S6;
                    break;
                case BANK4_SENSOR1:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S7;
                    break;
                case BANK4_SENSOR2:
                    sensor=WideRangeO2SensorVoltageObdCommand.WideRangeO2Sensor.O2S8;
                    break;
            }

            return sensor;
        }

        public String getValue(){
            return this.value;
        }
    }

}
