/*
 * Requests 01 5D, turns the two data bytes into a signed decimal value, and exposes it both as
 * strings and as a one-item sensor list tagged FUEL_TIMING, whose description and unit also serve
 * as name and unit. The library's run fills the buffer and then calls performCalculations, so
 * every getter returns 0.0 until a run has completed.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay;
import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;

public class FuelInjectionTimingObdCommand extends ObdCommand implements ReadableECUSensor {
    private double value;

    public FuelInjectionTimingObdCommand() {
        super("01 5D");
    }

    @Override
    public String getCalculatedResult() {
        return String.valueOf(this.value);
    }

    @Override
    public String getFormattedResult() {
        return String.valueOf(this.value);
    }

    /**
     * Builds a new list on each call, so a caller can change it without touching this command.
     */
    public List<EcuSensorData> getFormattedSensorItems() {
        List<EcuSensorData> list = new ArrayList<>();
        list.add(new EcuSensorData(EcuDisplay.EcuValue.FUEL_TIMING, value));
        return list;
    }

    @Override
    public String getName() {
        return EcuDisplay.EcuValue.FUEL_TIMING.getDescription();
    }

    @Override
    public String getResultUnit() {
        return EcuDisplay.EcuValue.FUEL_TIMING.getUnitName();
    }

    @Override
    protected void performCalculations() {
        // Data starts at byte 2, after the mode and PID echo. The result spans -210 to about 301.99, e.g.
        // A=1, B=0 gives 256 / 128 - 210 = -208, stored as a double.
        int A = this.buffer.get(2);
        int B = this.buffer.get(3);
        this.value = (((A * 256) + B) / 128.0) - 210;
    }
}
