/*
 * Reads a two-byte value for request 01 02 and reports it as a plain decimal string, with no unit
 * or scaling.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

public class FreezeDTCObdCommand extends ObdCommand {
    private int value;

    public FreezeDTCObdCommand() {
        super("01 02");
    }

    @Override
    public String getCalculatedResult() {
        return String.valueOf(this.value);
    }

    @Override
    public String getFormattedResult() {
        return String.valueOf(this.value);
    }

    @Override
    public String getName() {
        return "DTC that caused required freeze frame data storage";
    }

    @Override
    protected void performCalculations() {
        int A = this.buffer.get(2);
        int B = this.buffer.get(3);
        // Combines the two data bytes big-endian into a value from 0 to 65535; for example A=1,
        // B=2 gives 258.
        this.value = (A * 256) + B;
    }
}
