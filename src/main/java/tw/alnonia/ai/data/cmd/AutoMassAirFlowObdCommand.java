package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.engine.MassAirFlowCommand;

/**
 * Mass air flow, mode 01 PID 10, in g/s (getMAF()).
 */
public class AutoMassAirFlowObdCommand extends MassAirFlowCommand {

    public AutoMassAirFlowObdCommand() {
        super();
    }

    /**
     * @param command the command to copy.
     */
    public AutoMassAirFlowObdCommand(AutoMassAirFlowObdCommand command) {
        super(command);
    }
}
