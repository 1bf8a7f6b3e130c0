/*
 * Reads the 16-bit counter at PID 4E from two bytes, high byte first, and returns it unscaled as a
 * string.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

public class DTCClearTimeObdCommand extends ObdCommand {

	private int time;

	public DTCClearTimeObdCommand() {
		super("01 4E");
	}

	@Override
	protected void performCalculations() {
		int a = buffer.get(2);
		int b = buffer.get(3);
		// For example, 0x01,0x2C gives 300.
		time = (a * 256) + b;
	}

	@Override
	public String getFormattedResult() {
		return String.valueOf(time);
	}

	@Override
	public String getCalculatedResult() {
		return String.valueOf(time);
	}

	@Override
	public String getName() {
		return "Time since DTC clear";
	}
}
