/*
 * Requests PID 4C and reports the percentage parsed by PercentageObdCommand as one sensor item
 * under the TAC_PCT key.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.PercentageObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay;
import tw.alnonia.ai.data.EcuSensorData;

public class ThrottleActuatorControlObdCommand extends PercentageObdCommand {

    public ThrottleActuatorControlObdCommand() {
        super("01 4C");
    }


    public List<EcuSensorData> getFormattedSensorItems() {

        List<EcuSensorData> list = new ArrayList<>();

        // Holds the inherited percentage, which is set only after a reply has been parsed.
        list.add(new EcuSensorData(EcuDisplay.EcuValue.TAC_PCT,this.percentage));

        return list;

    }

    @Override
    public String getName() {
        return EcuDisplay.EcuValue.TAC_PCT.getDescription();
    }

}
