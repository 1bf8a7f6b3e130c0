/*
 * Decodes PID 54 as a signed 16-bit vapor pressure and reports it under EcuValue.EVAP_AP, the same
 * key the PID 32 command uses. The unit is taken from that EcuValue.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;

public class EvaporateSysVaporWiderPressureObdCommand extends ObdCommand implements ReadableECUSensor {

	private int value;

	public EvaporateSysVaporWiderPressureObdCommand() {
		super("01 54");
	}

	@Override
	protected void performCalculations() {
		int a = buffer.get(2);
		int b = buffer.get(3);
		// The short cast reads the two bytes as two's complement: 0x7F,0xFF gives 32767, 0x80,0x00
		// gives -32768 and 0xFF,0xFF gives -1.
		value = (short)((a * 256) + b);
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
		// Returns the constant's name rather than its description, unlike the other commands here.
		return EcuValue.EVAP_AP.name();
	}

	public List<EcuSensorData> getFormattedSensorItems() {
		List<EcuSensorData> formattedData = new ArrayList<>();
		formattedData.add(new EcuSensorData(EcuValue.EVAP_AP, value));
		return formattedData;
	}

	@Override
	public String getResultUnit() {
		return EcuValue.EVAP_AP.getUnitName();
	}
}
