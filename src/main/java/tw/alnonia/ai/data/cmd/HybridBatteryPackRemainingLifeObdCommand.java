/*
 * Reuses the library's percentage parsing for request 01 5B and adds a name and a one-item sensor
 * list tagged BAT_PWR.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.PercentageObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay;
import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;

public class HybridBatteryPackRemainingLifeObdCommand extends PercentageObdCommand {
    public HybridBatteryPackRemainingLifeObdCommand() {
        super("01 5B");
    }

    public List<EcuSensorData> getFormattedSensorItems() {
        List<EcuSensorData> list = new ArrayList<>();
        // percentage is the field inherited from PercentageObdCommand and set when that class
        // parses the reply.
        list.add(new EcuSensorData(EcuDisplay.EcuValue.BAT_PWR, this.percentage));
        return list;
    }

    public String getName() {
        return EcuDisplay.EcuValue.BAT_PWR.getDescription();
    }
}
