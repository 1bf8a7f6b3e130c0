/*
 * Sends the fixed request "09 00" and returns the raw response from both result getters, since
 * performCalculations parses nothing.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

public class AvailableMode9PidsObdCommand extends ObdCommand {

	public AvailableMode9PidsObdCommand() {
		super("09 00");
	}

	@Override
	protected void performCalculations() {

	}

	@Override
	public String getFormattedResult() {
		return getResult();
	}

	@Override
	public String getCalculatedResult() {
		return getResult();
	}

	@Override
	public String getName() {
		return "Available mode 9 PIDs";
	}

}
