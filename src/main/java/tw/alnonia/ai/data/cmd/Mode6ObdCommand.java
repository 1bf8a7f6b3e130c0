/*
 * Sends a Mode 6 request built from the given ObdMID and parses the reply into test records.
 * performCalculations checks the buffer's length and first byte, then reads 9-byte records from
 * index 1. The list is cleared on each parse and returned directly by getResponses, so a later run
 * replaces what callers hold.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.ObdMID;

public class Mode6ObdCommand extends ObdCommand {
    protected List<Mode6ObdCommand$Mode6Response> responses = new ArrayList();
    private ObdMID mid;

    Mode6ObdCommand(ObdMID mid) {
        super(String.format("06 %s", mid.getMid()));
        this.mid = mid;
    }

    public List<Mode6ObdCommand$Mode6Response> getResponses() {
        return this.responses;
    }

    public String getCalculatedResult() {
        return "";
    }

    public String getFormattedResult() {
        return "";
    }

    protected void performCalculations() {
        // One full record plus the leading byte is the minimum; a shorter reply or a first byte
        // other than 70 raises IllegalArgumentException.
        if (this.buffer.size() < 10) {
            throw new IllegalArgumentException();
        }
        if (this.buffer.get(0).intValue() != 70) {
            throw new IllegalArgumentException();
        }
        this.responses.clear();
        for (int i = 1; i < this.buffer.size(); i += 9) {
            int thisOBDMID = this.buffer.get(i).intValue();
            int thisSTID = this.buffer.get(i + 1).intValue();
            int thisUASID = this.buffer.get(i + 2).intValue();
            int thisTestValue = (this.buffer.get(i + 3).intValue() * 256) + this.buffer.get(i + 4).intValue();
            int thisMinVal = (this.buffer.get(i + 5).intValue() * 256) + this.buffer.get(i + 6).intValue();
            int thisMaxVal = (this.buffer.get(i + 7).intValue() * 256) + this.buffer.get(i + 8).intValue();
            // Records whose test value, minimum and maximum are all zero are dropped, so each
            // stored response reports isTestComplete as true.
            if (!(thisTestValue == 0 && thisMinVal == 0 && thisMaxVal == 0)) {
                this.responses.add(new Mode6ObdCommand$Mode6Response(thisOBDMID, thisSTID, thisUASID, thisTestValue, thisMinVal, thisMaxVal));
            }
        }
    }

    public String getName() {
        return this.mid.name();
    }
}
