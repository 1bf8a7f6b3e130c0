/*
 * OBD-II mode 01 PID 5A request for the relative accelerator pedal position. The percentage parsed
 * by the parent PercentageObdCommand is reported under EcuValue.APP_R, whose description also
 * serves as the command name.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.PercentageObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;

/**
 * Specific accelerator pedal relative position information class.
 */
public class AcceleratorPedalRelPositionObdCommand extends PercentageObdCommand {
    public AcceleratorPedalRelPositionObdCommand() {
        super("01 5A");
    }

    /**
     * Builds a new single-item list on each call.
     */
    public List<EcuSensorData> getFormattedSensorItems() {
        List<EcuSensorData> sensors = new ArrayList<>();
        sensors.add(new EcuSensorData(EcuValue.APP_R, percentage));
        return sensors;
    }

    @Override
    public String getName() {
        return EcuValue.APP_R.getDescription();
    }
}
