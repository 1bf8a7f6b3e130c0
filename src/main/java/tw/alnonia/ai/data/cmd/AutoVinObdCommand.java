package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.enums.AvailableCommandNames;

/**
 * Vehicle identification number, mode 09 PID 02.
 */
public class AutoVinObdCommand extends ObdCommand {
    private String vin = "";

    public AutoVinObdCommand() {
        super("09 02");
    }

    /**
     * @param command the command to copy.
     */
    public AutoVinObdCommand(AutoVinObdCommand command) {
        super(command);
    }

    @Override
    protected void fillBuffer() {
        // A multi-frame reply starts with a byte count line and numbers its lines "0:", "1:", …;
        // both are dropped so that only the reply bytes remain.
        rawData = rawData.replaceAll("^[0-9A-F]{3}(?=0:)|[0-9A-F]:", "");
        super.fillBuffer();
    }

    @Override
    protected void performCalculations() {
        // The 17 characters are the bytes that can be VIN characters (digits and capitals without
        // I, O and Q), so the "49 02" echo, the item count and the line numbers of the older
        // protocols all drop out.
        StringBuilder sb = new StringBuilder();
        for (int b : buffer) {
            sb.append((char) b);
        }
        vin = sb.toString().replaceAll("[^A-HJ-NPR-Z0-9]", "");
    }

    @Override
    public String getFormattedResult() {
        return vin;
    }

    @Override
    public String getCalculatedResult() {
        return vin;
    }

    @Override
    public String getName() {
        return AvailableCommandNames.VIN.getValue();
    }
}
