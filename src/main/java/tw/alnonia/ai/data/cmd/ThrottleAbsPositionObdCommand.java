/*
 * Requests absolute throttle position B or C (PID 47 or 48) and reports the percentage that
 * PercentageObdCommand parses as a single sensor item. The Position constant carries both the PID
 * and the display key, so the request, the name and the item always refer to the same reading.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.PercentageObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay;
import tw.alnonia.ai.data.EcuSensorData;

public class ThrottleAbsPositionObdCommand extends PercentageObdCommand {
    private ThrottleAbsPositionObdCommand.Position position;

    public ThrottleAbsPositionObdCommand (ThrottleAbsPositionObdCommand.Position position){
        // For example, Position.C gives the command "01 48".
        super("01 " + position.getValue());
        this.position=position;
    }

    public List<EcuSensorData> getFormattedSensorItems() {

        List<EcuSensorData> list = new ArrayList<>();

        // percentage is inherited and is only meaningful after the base class has parsed a reply.
        list.add(new EcuSensorData(position.getEcuValue(),this.percentage));

        return list;
    }

    @Override
    public String getName() {
        return position.getEcuValue().getDescription();
    }

    public enum Position{
        B("47", EcuDisplay.EcuValue.TP_B),
        C("48", EcuDisplay.EcuValue.TP_C);

        private final String value;
        private final EcuDisplay.EcuValue ecuValue;

        Position(String value,EcuDisplay.EcuValue ecuValue){
            this.value = value;
            this.ecuValue=ecuValue;
        }

        public EcuDisplay.EcuValue getEcuValue(){
            return this.ecuValue;
        }

        public String getValue(){
            return value;
        }



    }

}
