/*
 * Decodes PID 32 as a signed vapor pressure from two bytes, high byte first. The result is stored
 * in value for the string getters and a one-item EVAP_AP sensor list.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;

public class EvaporateSysVaporPressureObdCommand extends ObdCommand implements ReadableECUSensor {

	private double value;

	public EvaporateSysVaporPressureObdCommand() {
		super("01 32");
	}

	@Override
	protected void performCalculations() {
		int a = buffer.get(2);
		int b = buffer.get(3);
		// Subtracting 32767 centers the range, computed in float: 0x7F,0xFF gives 0, 0x00,0x00
		// gives -8191.75 and 0xFF,0xFF gives 8192.0.
		value = ((a * 256) + b - 32767) / 4.0f;
	}

	@Override
	public String getFormattedResult() {
		return String.valueOf(value);
	}

	@Override
	public String getCalculatedResult() {
		return String.valueOf(value);
	}

	@Override
	public String getName() {
		return EcuValue.EVAP_AP.getDescription();
	}

	public List<EcuSensorData> getFormattedSensorItems() {
		List<EcuSensorData> formattedData = new ArrayList<>();
		formattedData.add(new EcuSensorData(EcuValue.EVAP_AP, value));
		return formattedData;
	}

	@Override
	public String getResultUnit() {
		return "kPa";
	}

}
