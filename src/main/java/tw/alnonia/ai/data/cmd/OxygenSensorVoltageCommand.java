/*
 * Reads one oxygen sensor's output voltage and short-term fuel trim with a request from "01 14" to
 * "01 1B". A constructor picks the PID through the nested OxygenSensor enum and records which ECU
 * display values the two numbers belong to. performCalculations then decodes the reply into the
 * two float fields, which getFormattedResult and getFormattedSensorItems read back.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.exceptions.MisunderstoodCommandException;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;

public class OxygenSensorVoltageCommand extends ObdCommand implements ReadableECUSensor {

	/**
	 * Both readings stay 0.0 until performCalculations has run.
	 */
	float oxygenSensorOutputVoltage = 0.0f;
	float shortTermFuelTrim = 0.0f;
	OxygenSensor sensor;
	EcuValue voltageEcuValue;
	EcuValue fuelTrimEcuValue;
	
	/**
	 * A null location makes the switch in getSensorByLocation throw NullPointerException inside
	 * the super call.
	 */
	public OxygenSensorVoltageCommand(OxygenSensorPresentCommand.SensorLocation loc) {
		super("01 " + OxygenSensor.getSensorByLocation(loc).getValue());
		sensor = OxygenSensor.getSensorByLocation(loc);
		voltageEcuValue = loc.getVoltageEcuValue();
		fuelTrimEcuValue = loc.getShortTrimEcuValue();
	}
	
	public OxygenSensorVoltageCommand(OxygenSensorPresentCommandII.SensorLocation loc) {
		super("01 " + OxygenSensor.getSensorByLocation(loc).getValue());
		sensor = OxygenSensor.getSensorByLocation(loc);
		voltageEcuValue = loc.getVoltageEcuValue();
		fuelTrimEcuValue = loc.getShortTrimEcuValue();
	}
	
	/**
	 * The display values are fixed to bank 1 sensor 1 whatever sensor is passed.
	 */
	public OxygenSensorVoltageCommand(OxygenSensor sensor) {
		super("01 " + sensor.getValue());
		this.sensor = sensor;
		voltageEcuValue = EcuValue.O2S11;
		fuelTrimEcuValue = EcuValue.SHRTFT11;
	}
	
	@Override
	public String getCalculatedResult() {
		//計算放在 performCalculations()裡面
		return null;
	}

	@Override
	public String getFormattedResult() {
		//僅需要傳回 formatted後的字串即可
		return String.format("Voltage:%.2f\nFuelTrim:%.2f", oxygenSensorOutputVoltage, shortTermFuelTrim);
	}

	/**
	 * Pairs each display value with the latest decoded number, voltage first and trim second.
	 */
	public List<EcuSensorData> getFormattedSensorItems() {
		List<EcuSensorData> result = new ArrayList<EcuSensorData>();
		result.add(new EcuSensorData(voltageEcuValue, oxygenSensorOutputVoltage));
		result.add(new EcuSensorData(fuelTrimEcuValue, shortTermFuelTrim));
		
		return result;
	}

	@Override
	public String getName() {
		return null;
	}


	@Override
	protected void performCalculations() {
		// ignore first two bytes of data
		if (buffer.size() % 4 != 0) {
			throw new MisunderstoodCommandException();
		}
		
		int upper = buffer.get(2); 
		int lower = buffer.get(3);
		
		// A counts in steps of 0.005 V, so A=90 gives 0.45 V.
		oxygenSensorOutputVoltage = (float)upper / 200.0f;
		
		// B=128 gives 0%, B=0 gives -100% and B=255 gives about 99.2%.
		shortTermFuelTrim = (float)(lower-128)*100.0f / 128.0f;
	}
	
	public enum OxygenSensor {
		O2S1("14"), O2S2("15"),O2S3("16"), O2S4("17"), O2S5("18"), O2S6("19"), O2S7("1A"), O2S8("1B");
		
		String value;
		
		private OxygenSensor(String value) {
			this.value = value;
		}
		
		public String getValue() {
			return this.value;
		}
		
		/**
		 * Numbers sensors bank by bank, four per bank, so BANK2_SENSOR1 becomes O2S5; with no
		 * default case, any other constant would return null.
		 */
		public static OxygenSensor getSensorByLocation(OxygenSensorPresentCommand.SensorLocation loc) {
			OxygenSensor result = null;
			
			switch(loc) {
				case BANK1_SENSOR1:
					result = O2S1;
					break;
				case BANK1_SENSOR2:
					result = O2S2;
					break;
				case BANK1_SENSOR3:
					result = O2S3;
					break;
				case BANK1_SENSOR4:
					result = O2S4;
					break;
				case BANK2_SENSOR1:
					result = O2S5;
					break;
				case BANK2_SENSOR2:
					result = O2S6;
					break;
				case BANK2_SENSOR3:
					result = O2S7;
					break;
				case BANK2_SENSOR4:
					result = O2S8;
					break;
			}
			return result;
		}
		
		/**
		 * Numbers sensors two per bank across four banks, so BANK2_SENSOR1 becomes O2S3 here but
		 * O2S5 in the overload above.
		 */
		public static OxygenSensor getSensorByLocation(OxygenSensorPresentCommandII.SensorLocation loc) {
			OxygenSensor result = null;
			
			switch(loc) {
				case BANK1_SENSOR1:
					result = O2S1;
					break;
				case BANK1_SENSOR2:
					result = O2S2;
					break;
				case BANK2_SENSOR1:
					result = O2S3;
					break;
				case BANK2_SENSOR2:
					result = O2S4;
					break;
				case BANK3_SENSOR1:
					result = O2S5;
					break;
				case BANK3_SENSOR2:
					result = O2S6;
					break;
				case BANK4_SENSOR1:
					result = O2S7;
					break;
				case BANK4_SENSOR2:
					result = O2S8;
					break;
			}
			return result;
		}
	}

}
