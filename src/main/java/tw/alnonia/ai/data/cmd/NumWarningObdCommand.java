/*
 * Reads the single data byte of a mode 01 PID 30 response and returns it as decimal text from both
 * result methods.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

public class NumWarningObdCommand extends ObdCommand {

	private int value;

	public NumWarningObdCommand() {
		super("01 30");
	}

	@Override
	public String getCalculatedResult() {
		return String.valueOf(value);
	}

	@Override
	public String getFormattedResult() {
		return String.valueOf(value);
	}

	@Override
	public String getName() {
		return "Number of warm-up cycle since diagnostic trouble codes cleared";
	}

	@Override
	protected void performCalculations() {
		// Index 2 is the first byte after the echoed mode and PID, so a data byte of 0x0A yields
		// "10".
		value = buffer.get(2);
	}
}
