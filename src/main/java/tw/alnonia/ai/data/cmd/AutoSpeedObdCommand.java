/*
 * Vehicle speed request, OBD-II mode 01 PID 0D. performCalculations stores the reply's data byte
 * as km/h, and getFormattedSensorItems exposes it as EcuValue.VSS. The string getters switch
 * between km/h and mph by the parent's useImperialUnits flag.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;

/**
 * Current ECU speed value.
 */
public class AutoSpeedObdCommand extends ObdCommand implements ReadableECUSensor {
    private int metricSpeed = 0;

    public AutoSpeedObdCommand() {
        super("01 0D");
    }

    /**
     * @param command the command to copy.
     */
    public AutoSpeedObdCommand(AutoSpeedObdCommand command) {
        // Copies only the parent command state; metricSpeed starts at 0 from its initializer, not
        // from the source command.
        super(command);
    }

    @Override
    protected void performCalculations() {
        // The data byte after the mode and PID echo is the speed in km/h.
        metricSpeed = buffer.get(2);
    }

    public List<EcuSensorData> getFormattedSensorItems() {
        List<EcuSensorData> sensors = new ArrayList<>();
        sensors.add(new EcuSensorData(EcuValue.VSS, metricSpeed));
        return sensors;
    }

    @Override
    public String getFormattedResult() {
        // For example, 100 km/h formats as "100km/h", or "62.14mph" in imperial mode.
        // String.format uses the default locale, so the decimal separator may differ.
        return useImperialUnits ? String.format("%.2f%s", getImperialUnit(), getResultUnit()) :
                String.format("%d%s", getMetricSpeed(), getResultUnit());
    }

    /** {@inheritDoc} */
    @Override
    public String getCalculatedResult() {
        return useImperialUnits ? String.valueOf(getImperialUnit()) : String.valueOf(getMetricSpeed());
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return EcuValue.VSS.getDescription();
    }

    /** {@inheritDoc} */
    @Override
    public String getResultUnit() {
        return useImperialUnits ? "mph" : "km/h";
    }

    /**
     * @return the speed in miles per hour.
     */
    public float getImperialUnit() {
        // Multiplies by miles per kilometre in double and narrows to float, e.g. 100 gives about
        // 62.137.
        return Double.valueOf(metricSpeed * 0.621371192).floatValue();
    }

    /**
     * @return the speed in miles per hour.
     */
    public float getImperialSpeed() {
        return getImperialUnit();
    }
    /**
     * @return the speed in km/h.
     */
    public int getMetricSpeed() {
        return metricSpeed;
    }
}
