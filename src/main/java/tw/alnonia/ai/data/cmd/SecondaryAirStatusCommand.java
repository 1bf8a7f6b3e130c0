/*
 * Requests PID 01 12 and decodes its single data byte into a numeric code and a readable status,
 * while both result getters return the raw reply text.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

/**
 * Obd Command class to read the commanded secondary air status
 */
public class SecondaryAirStatusCommand extends ObdCommand {

	private String status;
	private int value;

	public SecondaryAirStatusCommand() {
		super("01 12");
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
		return "Commanded secondary air status";
	}

	@Override
	protected void performCalculations() {
		// ignore first two bytes [hh hh] of the response
		int v = buffer.get(2);

		// Only the single-bit codes 1, 2, 4 and 8 get names; any other byte, such as 0 or 3, keeps
		// its raw value with "Unknown Status".
		switch (v) {
		case 1:
			value = 1;
			status = "Upstream";
			break;
		case 2:
			value = 2;
			status = "Downstream of catalytic converter";
			break;
		case 4:
			value = 4;
			status = "Atmosphere Off";
			break;
		case 8:
			value = 8;
			status = "Pump commanded on for diagnostics";
			break;
		default:
			value = v;
			status = "Unknown Status";
			break;
		}

	}
}
