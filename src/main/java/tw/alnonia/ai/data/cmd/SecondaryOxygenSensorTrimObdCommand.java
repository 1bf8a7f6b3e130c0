/*
 * Builds a mode 01 request for one of the four secondary O2 sensor trim PIDs and turns the reply's
 * two data bytes into two trim percentages. The OxygenSensor constant picks the PID and, through
 * getEcuValue1 and getEcuValue2, the display keys for each trim. getFormattedSensorItems pairs
 * those keys with the two values. Both values stay 0.0 until performCalculations has run on a
 * reply.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;

/**
 * Reads the secondary O2 sensor trim PID for one sensor pair and holds two trims: value1 for bank
 * 1 or 2, value2 for bank 3 or 4.
 */
public class SecondaryOxygenSensorTrimObdCommand extends ObdCommand implements ReadableECUSensor {
    /**
     * Sets the PID that is sent and which pair of display keys the two trims are reported under.
     */
    SecondaryOxygenSensorTrimObdCommand.OxygenSensor sensor;

    private double value1;
    private double value2;



    public SecondaryOxygenSensorTrimObdCommand(SecondaryOxygenSensorTrimObdCommand.OxygenSensor sensor) {
        // For example, LONG_TERM_BANK1_BANK3 gives the command "01 56".
        super("01 " + sensor.getValue());
        this.sensor = sensor;

    }

    /**
     * Key for value1, the bank 1 or bank 2 trim. Each of the four constants has a case, so the
     * null start value is not returned for them.
     */
    private EcuDisplay.EcuValue getEcuValue1(){

        EcuDisplay.EcuValue data = null;

        switch (sensor){

            case SHORT_TERM_BANK1_BANK3:
                data=EcuDisplay.EcuValue.STSO2FT1;
                break;
            case LONG_TERM_BANK1_BANK3:
                data=EcuDisplay.EcuValue.LGSO2FT1;
                break;
            case SHORT_TERM_BANK2_BANK4:
                data=EcuDisplay.EcuValue.STSO2FT2;
                break;
            case LONG_TERM_BANK2_BANK4:
                data=EcuDisplay.EcuValue.LGSO2FT2;
                break;
            default:
                break;
        }

        return data;
    }

    /**
     * Key for value2, the bank 3 or bank 4 trim, chosen from the same constant as getEcuValue1 so
     * the pair stays matched.
     */
    private EcuDisplay.EcuValue getEcuValue2(){

        EcuDisplay.EcuValue data = null;

        switch (sensor){

            case SHORT_TERM_BANK1_BANK3:
                data=EcuDisplay.EcuValue.STSO2FT3;
                break;
            case LONG_TERM_BANK1_BANK3:
                data=EcuDisplay.EcuValue.LGSO2FT3;
                break;
            case SHORT_TERM_BANK2_BANK4:
                data=EcuDisplay.EcuValue.STSO2FT4;
                break;
            case LONG_TERM_BANK2_BANK4:
                data=EcuDisplay.EcuValue.LGSO2FT4;
                break;
        }

        return data;
    }

    @Override
    public String getCalculatedResult() {
        // The two numbers are joined with a comma, so 0.0 and 25.0 give "0.0,25.0".
        return String.valueOf(value1) + "," + String.valueOf(value2);
    }

    @Override
    public String getFormattedResult() {
        return getCalculatedResult();
    }

    /**
     * The list always holds two items in a fixed order: value1 first, then value2.
     */
    public List<EcuSensorData> getFormattedSensorItems() {

        List<EcuSensorData> list = new ArrayList<>();

        list.add(new EcuSensorData(getEcuValue1(),value1));
        list.add(new EcuSensorData(getEcuValue2(),value2));

        return list;
    }

    @Override
    public String getName() {
        // For example, SHORT_TERM_BANK2_BANK4 gives "Secondary O2 Sensor Trim 57".
        return "Secondary O2 Sensor Trim " + sensor.getValue();
    }

    @Override
    protected void performCalculations() {

        // Data bytes A and B: trim of the two banks, (X - 128) * 100 / 128 percent
        int a = buffer.get(2);
        // Indices 0 and 1 hold the mode and PID echo, so data starts at index 2.
        int b = buffer.get(3);

        // Dividing by 128f keeps the result fractional. A byte of 0 gives -100, 128 gives 0, and
        // 255 gives 127*100/128 = 99.21875.
        this.value1 = (a - 128) * 100 / 128f;
        this.value2 = (b -128) * 100 / 128f;
    }


    /**
     * Each constant holds its PID as a hex string, 55 to 58. Each PID covers two banks.
     */
    public enum OxygenSensor{
        SHORT_TERM_BANK1_BANK3("55"),
        LONG_TERM_BANK1_BANK3("56"),

        SHORT_TERM_BANK2_BANK4("57"),
        LONG_TERM_BANK2_BANK4("58");

        String value;

        OxygenSensor(String value){
            this.value=value;
        }

        public String getValue(){
            return this.value;
        }


    }
}
