/*
 * Requests 01 22 and turns the two data bytes into a pressure, offered as strings and as a
 * one-item FP_II sensor list; the unit is fixed to kPa here instead of taken from FP_II.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay;
import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;

public class FuelRailRelPressureObdCommand extends ObdCommand implements ReadableECUSensor {
    private double pressure;

    public FuelRailRelPressureObdCommand() {
        super("01 22");
    }

    @Override
    public String getCalculatedResult() {
        return String.valueOf(this.pressure);
    }

    @Override
    public String getFormattedResult() {
        return String.valueOf(this.pressure);
    }

    public List<EcuSensorData> getFormattedSensorItems() {
        List<EcuSensorData> list = new ArrayList<>();
        list.add(new EcuSensorData(EcuDisplay.EcuValue.FP_II, this.pressure));
        return list;
    }

    @Override
    public String getName() {
        return EcuDisplay.EcuValue.FP_II.getDescription();
    }

    @Override
    public String getResultUnit() {
        return "kPa";
    }

    @Override
    protected void performCalculations() {
        int A = this.buffer.get(2);
        int B = this.buffer.get(3);
        // The product is computed in float and only then widened to double, so results carry float
        // rounding; A=1, B=0 gives 256 * 0.079, about 20.224.
        this.pressure = (double) (((A * 256) + B) * 0.079f);
    }
}
