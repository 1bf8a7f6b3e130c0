/*
 * Maps the first data byte of PID 5F to one of three heavy-duty emission classes through
 * Vehicle.getByValue. It returns that class's description, or the raw response when the byte
 * matches none.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

public class EmissionRequirementsObdCommand extends ObdCommand {

	/**
	 * Null until performCalculations runs, so the getters return the raw response before then.
	 */
	private Vehicle vehicle;

	public EmissionRequirementsObdCommand() {
		super("01 5F");
	}

	@Override
	protected void performCalculations() {
		// Bytes other than 0x0E, 0x0F and 0x10 leave vehicle null, so both result getters then
		// fall back to the raw response.
		vehicle = Vehicle.getByValue(buffer.get(2));
	}

	@Override
	public String getFormattedResult() {
		return vehicle == null ? getResult() : vehicle.getDescription();
	}

	@Override
	public String getCalculatedResult() {
		return vehicle == null ? getResult() : vehicle.getDescription();
	}

	@Override
	public String getName() {
		return "Emission Requirements to which vehicle is designed";
	}

	public enum Vehicle {

		EURO_IV(0x0E, "Heavy Duty Vehicles B1"),
		EURO_V(0x0F, "Heavy Duty Vehicles B2"),
		EURO_EEV(0x10, "Heavy Duty Vehicles C");

		private final int value;
		private final String description;

		Vehicle(int value, String description) {
			this.value = value;
			this.description = description;
		}

		/**
		 * Does a linear search over the three constants; for example, 0x0F gives EURO_V.
		 */
		public static Vehicle getByValue(int value) {
			for (Vehicle vehicle : Vehicle.values()) {
				if (vehicle.value == value)
					return vehicle;
			}
			// Null signals an unknown byte to the result getters above.
			return null;
		}

		public String getDescription() {
			return description;
		}
	}
}
