package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.enums.AvailableCommandNames;
import com.github.pires.obd.exceptions.MisunderstoodCommandException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tw.alnonia.ai.data.cmd.exceptions.FailedParsingException;
import tw.alnonia.ai.data.util.DTCs;

/**
 * Auto trouble codes class.
 */
public class AutoTroubleCodesObdCommand extends ObdCommand {
    private StringBuffer codes = null;
    /** The library keeps one buffer for the whole reply, read here as one ECU's. */
    private final Map<Integer, ArrayList<Integer>> ecuBuffer = Collections.singletonMap(0, buffer);

    /**
     * <p>Constructor for AutoTroubleCodesObdCommand.</p>
     *
     * @param mode a {@link DTCMode} object.
     */
    public AutoTroubleCodesObdCommand(DTCMode mode) {
        super(mode.getCommand());
        codes = new StringBuffer();
    }

    /**
     * @param command the command to copy.
     */
    public AutoTroubleCodesObdCommand(AutoTroubleCodesObdCommand command) {
        super(command);
        codes = new StringBuffer();
    }

    public String formatResult() {
        return codes.toString();
    }

    @Override
    protected void performCalculations() {
        codes.setLength(0);
        // Each entry holds one responding ECU's bytes. Codes from all entries go into one buffer.
        for (Map.Entry<Integer, ArrayList<Integer>> entry : ecuBuffer.entrySet()) {
            ArrayList<Integer> buffer = entry.getValue();
            // A positive reply sets bit 0x40 over the request mode, so mode 03 answers with 0x43.
            // Anything else is a parse failure.
            if ((buffer.get(0) & 0x40) <= 0) {
                throw new FailedParsingException(this);
            } else {
                // Byte 1 is the code count. Each code then takes two bytes, so code i starts at
                // index 2 + 2*i.
                int dtcs = buffer.get(1);
                int index = 2;

                for (int i = 0; i < dtcs; i++) {
                    String dtc = DTCs.formatDtc(buffer.get(index), buffer.get(index + 1));
                    index += 2;

                    if (dtc == null) {
                        // An undecodable pair aborts the whole parse instead of skipping one code.
                        throw new MisunderstoodCommandException();
                    }

                    // P0000 comes from an all-zero pair, which is padding and not a fault code.
                    if (!"P0000".equals(dtc)) {
                        // Codes end with a newline, so the text is the list itself, one code per
                        // line.
                        codes.append(dtc).append('\n');
                    }
                }
            }
        }
    }

    /**
     * @return the trouble codes, one per entry.
     */
    public List<String> getTroubleCodes() {
        // The trailing newline leaves no empty last entry. With no codes at all, the result is a
        // list holding one empty string.
        return Arrays.asList(codes.toString().split("\n"));
    }

    @Override
    public String getFormattedResult() {
        return codes.toString();
    }

    /** {@inheritDoc} */
    @Override
    public String getCalculatedResult() {
        return String.valueOf(codes);
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return AvailableCommandNames.TROUBLE_CODES.getValue();
    }

    /**
     * A static enum for the 3 options of DTC commands.
     */
    public static enum DTCMode {
        /**
         * DTCMode directly affects the string that this class
         * sends the ELM.
         */
        CURRENT("03"), PENDING("07"), PERMANENT("0A");

        /** Command sent for this mode. */
        private final String command;

        /**
         * Sets the {@link java.lang.String} protocol command that this mode will send to the ELM.
         *
         * @param command a {@link java.lang.String} object.
         */
        private DTCMode(String command) {
            this.command = command;
        }

        /**
         * A {@link java.lang.String} to send to the ELM that directly
         * relates to this type of DTC request.
         *
         * @return a {@link java.lang.String} object.
         */
        public String getCommand() {
            return command;
        }
    }
}
