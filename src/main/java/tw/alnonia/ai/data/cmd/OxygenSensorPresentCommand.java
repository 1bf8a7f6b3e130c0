/*
 * Decodes the bitmask in a mode 01 PID 13 response into the list of oxygen sensor positions
 * present, one SensorLocation per set bit. SensorLocation ties each position to a bit index and to
 * four EcuValue keys for that position's readings. A position can be found again from its bit
 * index or from a PID string whose low hex digit encodes the sensor. The result text is the raw
 * response, and callers read the decoded list through getPresentSensors.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;

public class OxygenSensorPresentCommand extends ObdCommand {

	/**
	 * Reused across runs: performCalculations clears and refills it, and getPresentSensors hands
	 * out this same list, so a caller holding it sees it change on the next run.
	 */
	private List<SensorLocation> presentSensors = new ArrayList<SensorLocation>();

	public OxygenSensorPresentCommand() {
		super("01 13");
	}

	@Override
	public String getCalculatedResult() {
		return getResult();
	}

	@Override
	public String getFormattedResult() {
		return getResult();
	}

	@Override
	public String getName() {
		return "Oxygen sensor present style I";
	}

	public final List<SensorLocation> getPresentSensors() {
		return presentSensors;
	}

	@Override
	protected void performCalculations() {
		int presence = buffer.get(2);
		presentSensors.clear();

		// The low nibble covers bank 1 sensors 1 to 4 and the high nibble bank 2. For example,
		// 0x13 adds BANK1_SENSOR1, BANK1_SENSOR2 and BANK2_SENSOR1, in bit order.
		if ((presence & 0x01) > 0)
			presentSensors.add(SensorLocation.BANK1_SENSOR1);
		if ((presence & 0x02) > 0)
			presentSensors.add(SensorLocation.BANK1_SENSOR2);
		if ((presence & 0x04) > 0)
			presentSensors.add(SensorLocation.BANK1_SENSOR3);
		if ((presence & 0x08) > 0)
			presentSensors.add(SensorLocation.BANK1_SENSOR4);
		if ((presence & 0x10) > 0)
			presentSensors.add(SensorLocation.BANK2_SENSOR1);
		if ((presence & 0x20) > 0)
			presentSensors.add(SensorLocation.BANK2_SENSOR2);
		if ((presence & 0x40) > 0)
			presentSensors.add(SensorLocation.BANK2_SENSOR3);
		if ((presence & 0x80) > 0)
			presentSensors.add(SensorLocation.BANK2_SENSOR4);
	}

	public enum SensorLocation {

		BANK1_SENSOR1(0, EcuValue.O2S11, EcuValue.SHRTFT11, EcuValue.WRO2S11, EcuValue.C_O2S11),
		BANK1_SENSOR2(1, EcuValue.O2S12, EcuValue.SHRTFT12, EcuValue.WRO2S12, EcuValue.C_O2S12),
		BANK1_SENSOR3(2, EcuValue.O2S13, EcuValue.SHRTFT13, EcuValue.WRO2S13, EcuValue.C_O2S13),
		BANK1_SENSOR4(3, EcuValue.O2S14, EcuValue.SHRTFT14, EcuValue.WRO2S14, EcuValue.C_O2S14),
		BANK2_SENSOR1(4, EcuValue.O2S21, EcuValue.SHRTFT21, EcuValue.WRO2S21, EcuValue.C_O2S21),
		BANK2_SENSOR2(5, EcuValue.O2S22, EcuValue.SHRTFT22, EcuValue.WRO2S22, EcuValue.C_O2S22),
		BANK2_SENSOR3(6, EcuValue.O2S23, EcuValue.SHRTFT23, EcuValue.WRO2S23, EcuValue.C_O2S23),
		BANK2_SENSOR4(7, EcuValue.O2S24, EcuValue.SHRTFT24, EcuValue.WRO2S24, EcuValue.C_O2S24);

		/**
		 * Equals this sensor's bit position in the presence byte, so bit 1 << value marks it
		 * present.
		 */
		final int value;
		final EcuValue voltage;
		final EcuValue shortTrim;
		final EcuValue wrVoltage;
		final EcuValue currentO2;

		private SensorLocation(int value, EcuValue voltage, EcuValue shortTrim, EcuValue wrVoltage, EcuValue currentO2) {
			this.value = value;
			this.voltage = voltage;
			this.shortTrim = shortTrim;
			this.wrVoltage = wrVoltage;
			this.currentO2 = currentO2;
		}

		public static SensorLocation getLocationByValue(int value) {
			for (SensorLocation location : SensorLocation.values()) {
				if (location.getValue() == value)
					return location;
			}
			return null;
		}

		/**
		 * Parses pid as hex and keeps the low digit minus 4, so "14" gives 0 and BANK1_SENSOR1,
		 * while "1B" gives 7 and BANK2_SENSOR4. A low digit below 4 yields a negative index with
		 * no match, and an unparsable or null pid is caught; both return null.
		 */
		public static SensorLocation getLocationbyPID(String pid) {
			try {
				// sensor index is the low nibble of the hex PID minus 4
				int value = Integer.parseInt(pid, 16) & 0x0F;
				return getLocationByValue(value - 4);
			} catch (Exception ignored) {
			}
			return null;
		}

		public EcuValue getCurrentO2EcuValue() {
			return currentO2;
		}

		public EcuValue getShortTrimEcuValue() {
			return shortTrim;
		}

		public int getValue() {
			return value;
		}

		public EcuValue getVoltageEcuValue() {
			return voltage;
		}

		public EcuValue getWrVoltageEcuValue() {
			return wrVoltage;
		}

	}
}
