/*
 * Reads one catalyst temperature in degrees Celsius for the bank and sensor picked by
 * CatalystSensor. The enum supplies both the PID sent and the EcuValue used for the name and for
 * the single sensor item. performCalculations stores the decoded value that every getter reads.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;

public class CatalystTemperatureObdCommand extends ObdCommand implements ReadableECUSensor {

	private float value;
	private CatalystSensor sensor;

	public CatalystTemperatureObdCommand(CatalystSensor sensor) {
		// For example, BANK2_SENSOR1 sends "01 3D".
		super(String.format("01 %s", sensor.getValue()));
		this.sensor = sensor;
	}

	@Override
	protected void performCalculations() {
		// The bytes at index 2 and 3 form one 16-bit value, high byte first.
		int a = buffer.get(2);
		int b = buffer.get(3);
		// Float division keeps the 0.1 degree resolution. For example,
		// 0x01,0x2C gives 300/10-40 = -10. The possible range is -40 to 6513.5.
		value = ((a * 256) + b) / 10f - 40;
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
		return sensor.getEcuValue().getDescription();
	}

	/**
	 * Builds a new one-item list on each call, tagged with the sensor's EcuValue.
	 */
	public List<EcuSensorData> getFormattedSensorItems() {
		List<EcuSensorData> formattedData = new ArrayList<>();
		formattedData.add(new EcuSensorData(sensor.getEcuValue(), value));
		return formattedData;
	}

	@Override
	public String getResultUnit() {
		return "℃";
	}

	public enum CatalystSensor {
		/**
		 * Bank 1 sensor 2 uses 3E while bank 2 sensor 1 uses 3D, so the PIDs do not follow
		 * declaration order.
		 */
		BANK1_SENSOR1("3C", EcuValue.CATEMP11),
		BANK1_SENSOR2("3E", EcuValue.CATEMP21),
		BANK2_SENSOR1("3D", EcuValue.CATEMP12),
		BANK2_SENSOR2("3F", EcuValue.CATEMP22);

		private final String value;
		private final EcuValue ecuValue;
		CatalystSensor(String value, EcuValue ecuValue) {
			this.value = value;
			this.ecuValue = ecuValue;
		}

		public EcuValue getEcuValue() {
			return this.ecuValue;
		}

		public String getValue() {
			return value;
		}
	}

}
