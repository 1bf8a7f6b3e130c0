/*
 * OBD-II mode 01 PID 50 request for the mass air flow sensor's maximum flow rate, given in g/s as
 * an integer string by both result getters.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

/**
 * Information about maximum value for air flow rate from mass air flow sensor class.
 */
public class AirFlowRateMaxObdCommand extends ObdCommand {
    private int value;

    public AirFlowRateMaxObdCommand() {
        super("01 50");
    }

    @Override
    public String getCalculatedResult() {
        return String.valueOf(value);
    }

    @Override
    public String getFormattedResult() {
        return String.valueOf(value);
    }

    @Override
    public String getName() {
        return "Maximum value for air flow rate from mass air flow sensor";
    }

    @Override
    public String getResultUnit() {
        return "g/s";
    }

    @Override
    protected void performCalculations() {
        // Index 2 is the first data byte after the mode and PID echo, and it counts in steps of 10
        // g/s, e.g. 0x19 (25) gives 250.
        value = buffer.get(2) * 10;
    }
}
