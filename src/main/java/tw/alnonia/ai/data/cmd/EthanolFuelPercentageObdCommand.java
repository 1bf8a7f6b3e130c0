/*
 * Requests PID 52 and relies on PercentageObdCommand for decoding; this class only names the
 * result ALCH_PCT and wraps getPercentage in a one-item sensor list.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.PercentageObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;

public class EthanolFuelPercentageObdCommand extends PercentageObdCommand {

	public EthanolFuelPercentageObdCommand() {
		super("01 52");
	}

	public List<EcuSensorData> getFormattedSensorItems() {
		List<EcuSensorData> formattedData = new ArrayList<>();
		// A new list is built on each call.
		formattedData.add(new EcuSensorData(EcuValue.ALCH_PCT, getPercentage()));
		return formattedData;
	}

	@Override
	public String getName() {
		return EcuValue.ALCH_PCT.getDescription();
	}

}
