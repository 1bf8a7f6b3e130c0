/*
 * Decodes PID 53 as an absolute vapor pressure in kPa from two bytes, high byte first. The result
 * is stored in value for the string getters and a one-item EVAP_VPA sensor list.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;

public class EvaporateSysVaporAbsPressureObdCommand extends ObdCommand implements ReadableECUSensor {

	private double value;

	public EvaporateSysVaporAbsPressureObdCommand() {
		super("01 53");
	}

	@Override
	protected void performCalculations() {
		int a = buffer.get(2);
		int b = buffer.get(3);
		// The division is done in float and then widened to double. For example, 0x03,0xE8 gives
		// 1000/200 = 5.0; the range is 0 to about 327.7.
		value = ((a * 256) + b) / 200.0f;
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
		return EcuValue.EVAP_VPA.getDescription();
	}

	public List<EcuSensorData> getFormattedSensorItems() {
		List<EcuSensorData> formattedData = new ArrayList<>();
		formattedData.add(new EcuSensorData(EcuValue.EVAP_VPA, value));
		return formattedData;
	}

	@Override
	public String getResultUnit() {
		return "kPa";
	}

}
