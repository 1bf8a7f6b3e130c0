/*
 * Requests 01 4D and keeps the two data bytes combined as one integer, reported as a bare decimal
 * string without a unit.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

public class MILTimeObdCommand extends ObdCommand {
    private int time;

    public MILTimeObdCommand() {
        super("01 4D");
    }

    @Override
    public String getCalculatedResult() {
        return String.valueOf(this.time);
    }

    @Override
    public String getFormattedResult() {
        return String.valueOf(this.time);
    }

    @Override
    public String getName() {
        return "Time run with MIL on";
    }

    @Override
    protected void performCalculations() {
        int A = this.buffer.get(2);
        int B = this.buffer.get(3);
        // Big-endian: A=0, B=90 gives 90, and the range is 0 to 65535.
        this.time = (A * 256) + B;
    }
}
