/*
 * Turns one byte of PID 2D into a signed EGR error percentage. The value is stored for the string
 * getters and the single sensor item, all tagged EGR_ERR.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;

public class EGRErrorsObdCommand extends ObdCommand implements ReadableECUSensor {

	private double value;

	public EGRErrorsObdCommand() {
		super("01 2D");
	}

	@Override
	protected void performCalculations() {
		// Only the first data byte is read; later bytes are ignored.
		int a = buffer.get(2);
		// The expression is evaluated in double precision. 0 gives -100, 128 gives 0,
		// 255 gives 99.21875 and 129 gives 0.78125.
		value = (a - 128) * 100 / 128.0;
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
		return EcuValue.EGR_ERR.getDescription();
	}

	/**
	 * Returns a new one-item list per call; value is 0 before any calculation.
	 */
	public List<EcuSensorData> getFormattedSensorItems() {
		List<EcuSensorData> formattedData = new ArrayList<>();
		formattedData.add(new EcuSensorData(EcuValue.EGR_ERR, value));
		return formattedData;
	}

	@Override
	public String getResultUnit() {
		return "%";
	}

}
