/*
 * Sends the adapter command "AT D" and passes the adapter's raw reply through unchanged as its
 * formatted result.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.protocol.ObdProtocolCommand;

public class ResetToDefaultsObdCommand extends ObdProtocolCommand {

	public ResetToDefaultsObdCommand() {
		super("AT D");
	}

	@Override
	public String getFormattedResult() {
		return getResult();
	}

	@Override
	public String getName() {
		return "Reset to Defaults";
	}
}
