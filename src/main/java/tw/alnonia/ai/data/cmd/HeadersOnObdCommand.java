package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.protocol.ObdProtocolCommand;

public class HeadersOnObdCommand extends ObdProtocolCommand {

	public HeadersOnObdCommand() {
		// ELM327 AT H1 shows each reply's header, so the answering ECU can be told apart.
		super("AT H1");
	}

	public HeadersOnObdCommand(HeadersOnObdCommand other) {
		super(other);
	}

	@Override
	public String getFormattedResult() {
		return getResult();
	}

	@Override
	public String getName() {
		return "Headers On";
	}
}
