/*
 * OBD-II mode 01 PID 1E request for auxiliary input status. No decoding is done, so both result
 * getters return the parent's raw response text.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

/**
 * Auxiliary input status class.
 */
public class AuxiliaryInputStatusCommand extends ObdCommand {
    public AuxiliaryInputStatusCommand() {
        super("01 1E");
    }

    @Override
    protected void performCalculations() {
        // the raw response is reported unchanged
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
        return "Auxiliary input status";
    }
}
