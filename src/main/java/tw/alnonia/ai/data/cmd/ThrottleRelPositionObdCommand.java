/*
 * Requests relative throttle position (PID 45) and reports the percentage parsed by
 * PercentageObdCommand as one TP_R sensor item.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.PercentageObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay;
import tw.alnonia.ai.data.EcuSensorData;

public class ThrottleRelPositionObdCommand extends PercentageObdCommand {

    public ThrottleRelPositionObdCommand() {
        super("01 45");
    }


    public List<EcuSensorData> getFormattedSensorItems() {

        List<EcuSensorData> list = new ArrayList<>();

        // The value is the inherited percentage, which is only valid after a reply has been
        // parsed.
        list.add(new EcuSensorData(EcuDisplay.EcuValue.TP_R,this.percentage));

        return list;

    }

    @Override
    public String getName() {
        return EcuDisplay.EcuValue.TP_R.getDescription();
    }


}
