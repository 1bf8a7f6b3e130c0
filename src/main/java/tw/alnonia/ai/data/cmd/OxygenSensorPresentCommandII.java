/*
 * Asks the ECU which oxygen sensors exist with request "01 1D" and turns the one-byte bitmask in
 * the reply into a list of bank and sensor locations. performCalculations fills the list that
 * getPresentSensors hands out, while both result getters return the raw reply text from the base
 * class. The nested enum ties each location to its bit position and to the ECU display values for
 * voltage, short-term trim, wide-range voltage and current, and can also find a location from a
 * sensor PID string.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;

public class OxygenSensorPresentCommandII extends ObdCommand {

	/**
	 * Appended to in bit order by performCalculations, which clears it first, so each run holds
	 * only the entries of the latest response.
	 */
	private List<SensorLocation> presentSensors = new ArrayList<OxygenSensorPresentCommandII.SensorLocation>();
	
	
	public OxygenSensorPresentCommandII() {
		super("01 1D");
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
		return "Oxygen sensor present style II";
	}

	/**
	 * Returns the live list rather than a copy, so callers see it emptied and refilled by the next
	 * performCalculations run.
	 */
	public final List<SensorLocation> getPresentSensors(){
		return presentSensors;
	}
	
	
	@Override
	protected void performCalculations() {
		// Index 2 is the first data byte after the two echoed bytes; bit n set adds the location
		// whose value is n, so 0x03 yields BANK1_SENSOR1 then BANK1_SENSOR2.
		int result = buffer.get(2); 
		presentSensors.clear();
		if ((result & 0x01) > 0) {
			presentSensors.add(SensorLocation.BANK1_SENSOR1);
		}
		if ((result & 0x02) > 0) {
			presentSensors.add(SensorLocation.BANK1_SENSOR2);
		}
		if ((result & 0x04) > 0) {
			presentSensors.add(SensorLocation.BANK2_SENSOR1);
		}
		if ((result & 0x08) > 0) {
			presentSensors.add(SensorLocation.BANK2_SENSOR2);
		}
		if ((result & 0x10) > 0) {
			presentSensors.add(SensorLocation.BANK3_SENSOR1);
		}
		if ((result & 0x20) > 0) {
			presentSensors.add(SensorLocation.BANK3_SENSOR2);
		}
		if ((result & 0x40) > 0) {
			presentSensors.add(SensorLocation.BANK4_SENSOR1);
		}
		if ((result & 0x80) > 0) {
			presentSensors.add(SensorLocation.BANK4_SENSOR2);
		}
	}

	public enum SensorLocation {
		BANK1_SENSOR1(0, EcuValue.O2S11, EcuValue.SHRTFT11, EcuValue.WRO2S11, EcuValue.C_O2S11),
		BANK1_SENSOR2(1, EcuValue.O2S12, EcuValue.SHRTFT12, EcuValue.WRO2S12, EcuValue.C_O2S12), 
		BANK2_SENSOR1(2, EcuValue.O2S21, EcuValue.SHRTFT21, EcuValue.WRO2S21, EcuValue.C_O2S21), 
		BANK2_SENSOR2(3, EcuValue.O2S22, EcuValue.SHRTFT22, EcuValue.WRO2S22, EcuValue.C_O2S22),
		BANK3_SENSOR1(4, EcuValue.O2S31, EcuValue.SHRTFT31, EcuValue.WRO2S31, EcuValue.C_O2S31), 
		BANK3_SENSOR2(5, EcuValue.O2S32, EcuValue.SHRTFT32, EcuValue.WRO2S32, EcuValue.C_O2S32), 
		BANK4_SENSOR1(6, EcuValue.O2S41, EcuValue.SHRTFT41, EcuValue.WRO2S41, EcuValue.C_O2S41),
		BANK4_SENSOR2(7, EcuValue.O2S42, EcuValue.SHRTFT42, EcuValue.WRO2S42, EcuValue.C_O2S42);
		
		
		/**
		 * Bit position of this location in the 01 1D bitmask, from 0 to 7.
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
		
		
		/**
		 * Linear scan over the constants; any value outside 0 to 7 returns null.
		 */
		public static SensorLocation getLocationByValue(int value) {
			SensorLocation location = null;
			for (SensorLocation item : SensorLocation.values()) {
				if (item.getValue() == value) {
					location = item;
					break;
				}
			}
			return location;
		}
		
		/**
		 * Keeps only the low hex digit and subtracts 4, so "14" gives 4-4=0, BANK1_SENSOR1, and
		 * "1B" gives 11-4=7, BANK4_SENSOR2; "13" gives -1, and text that fails to parse is
		 * swallowed, both returning null.
		 */
		public static SensorLocation getLocationbyPID(String PID) {
			SensorLocation result = null;
			
			try {
				//以16進位解析PID
				int rev = Integer.parseInt(PID, 16);
				rev = rev & 0x0f;
				result = getLocationByValue(rev-4);
			}
			catch (Exception e) {
			}
			return result;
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
