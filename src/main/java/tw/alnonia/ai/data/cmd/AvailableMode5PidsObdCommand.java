/*
 * Sends the fixed request "05 0100" and returns the raw response from both result getters, since
 * performCalculations parses nothing.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

public class AvailableMode5PidsObdCommand extends ObdCommand {

	public AvailableMode5PidsObdCommand() {
		super("05 0100");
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
		return "Available mode 5 PIDs";
	}

}
