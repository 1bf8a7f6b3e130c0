/*
 * Requests PID 2C and relies on PercentageObdCommand for decoding; this class only names the
 * result EGR_PCT and wraps getPercentage in a one-item sensor list.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.PercentageObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;

public class EGRObdCommand extends PercentageObdCommand {

	public EGRObdCommand() {
		super("01 2C");
	}

	public List<EcuSensorData> getFormattedSensorItems() {
		List<EcuSensorData> formattedData = new ArrayList<>();
		formattedData.add(new EcuSensorData(EcuValue.EGR_PCT, getPercentage()));
		return formattedData;
	}

	@Override
	public String getName() {
		return EcuValue.EGR_PCT.getDescription();
	}
}
