/*
 * Sends OBD-II service 04, which clears stored trouble codes, and returns the raw reply unchanged
 * as its formatted result.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.protocol.ObdProtocolCommand;

public class ResetTroubleCodesCommand extends ObdProtocolCommand {

	public ResetTroubleCodesCommand() {
		super("04");
	}


	@Override
	public String getFormattedResult() {
		return getResult();
	}

	@Override
	public String getName() {
		return "Reset trouble codes";
	}

}
