/*
 * Requests 01 4F and splits the reply into four maxima, one data byte each, kept as ints and
 * returned as floats by separate getters. The string getters return the raw response rather than
 * these fields, and no unit is reported.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

public class GetMaxValuesObdCommand extends ObdCommand {
    private int maxEquivalenceRatio;
    private int maxIntakeManifoldAbsolutePressure;
    private int maxOxgenSensorCurrent;
    private int maxOxgenSensorVoltage;

    public GetMaxValuesObdCommand() {
        super("01 4F");
    }

    @Override
    public String getCalculatedResult() {
        return getResult();
    }

    @Override
    public String getFormattedResult() {
        return getResult();
    }

    public float getMaxEquivalenceRatio() {
        return (float) this.maxEquivalenceRatio;
    }

    public float getMaxIntakeManifoldAbsolutePressure() {
        return (float) this.maxIntakeManifoldAbsolutePressure;
    }

    public float getMaxO2SensorCurrent() {
        return (float) this.maxOxgenSensorCurrent;
    }

    public float getMaxO2SensorVoltage() {
        return (float) this.maxOxgenSensorVoltage;
    }

    @Override
    public String getName() {
        return "Maximum value for equivalence ratio, oxygen sensor voltage, oxygen sensor current, and intake manifold absolute pressure";
    }

    @Override
    protected void performCalculations() {
        int A = this.buffer.get(2);
        int B = this.buffer.get(3);
        int C = this.buffer.get(4);
        int D = this.buffer.get(5);
        this.maxEquivalenceRatio = A;
        this.maxOxgenSensorVoltage = B;
        this.maxOxgenSensorCurrent = C;
        // Only the pressure byte is scaled, by 10, so D=25 gives 250, while A, B and C stay raw
        // bytes from 0 to 255; data starts at index 2.
        this.maxIntakeManifoldAbsolutePressure = D * 10;
    }
}
