/*
 * Brings an adapter connection into a known state by sending six setup commands in a fixed order:
 * reset, echo off, line feeds off, headers on, a timeout of 62, and automatic protocol selection.
 * It is built with an empty command string and overrides run, so nothing is sent for itself and
 * its own results stay empty.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.commands.protocol.EchoOffCommand;
import com.github.pires.obd.commands.protocol.LineFeedOffCommand;
import com.github.pires.obd.commands.protocol.ObdResetCommand;
import com.github.pires.obd.commands.protocol.SelectProtocolCommand;
import com.github.pires.obd.commands.protocol.TimeoutCommand;
import com.github.pires.obd.enums.ObdProtocols;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class InitiateCommand extends ObdCommand {
    public InitiateCommand() {
        super("");
    }

    public InitiateCommand(InitiateCommand other) {
        super(other);
    }

    public String getCalculatedResult() {
        return "";
    }

    public String getFormattedResult() {
        return "";
    }

    public void run(InputStream in, OutputStream out) throws IOException, InterruptedException {
        List<ObdCommand> commands = new ArrayList();
        commands.add(new ObdResetCommand());
        commands.add(new EchoOffCommand());
        commands.add(new LineFeedOffCommand());
        commands.add(new HeadersOnObdCommand());
        commands.add(new TimeoutCommand(62));
        commands.add(new SelectProtocolCommand(ObdProtocols.AUTO));

        // Commands run one at a time on the same streams; an exception from any of them ends the
        // loop and propagates, leaving the later settings unsent.
        for (ObdCommand command : commands) {
            command.run(in, out);
        }

    }

    @Override
    protected void performCalculations() {
    }

    public String getName() {
        return "Initiate";
    }
}
