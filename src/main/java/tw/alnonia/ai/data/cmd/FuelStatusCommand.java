/*
 * Sends request 01 03 and leaves the reply unparsed: both result getters return the raw response
 * string from getResult(), and performCalculations does nothing.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

public class FuelStatusCommand extends ObdCommand {
    public FuelStatusCommand() {
        super("01 03");
    }

    @Override
    public String getCalculatedResult() {
        return getResult();
    }

    @Override
    public String getFormattedResult() {
        return getResult();
    }

    @Override
    public String getName() {
        return "Fuel Status";
    }

    @Override
    protected void performCalculations() {
    }
}
