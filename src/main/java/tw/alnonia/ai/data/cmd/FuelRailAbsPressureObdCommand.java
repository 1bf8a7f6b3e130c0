/*
 * Requests 01 59 and turns the two data bytes into an integer pressure reading, offered as strings
 * and as a one-item FRP_A sensor list; name and unit also come from FRP_A.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay;
import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.ReadableECUSensor;

public class FuelRailAbsPressureObdCommand extends ObdCommand implements ReadableECUSensor {
    private int value;

    public FuelRailAbsPressureObdCommand() {
        super("01 59");
    }

    @Override
    public String getCalculatedResult() {
        return String.valueOf(this.value);
    }

    @Override
    public String getFormattedResult() {
        return String.valueOf(this.value);
    }

    public List<EcuSensorData> getFormattedSensorItems() {
        List<EcuSensorData> list = new ArrayList<>();
        list.add(new EcuSensorData(EcuDisplay.EcuValue.FRP_A, this.value));
        return list;
    }

    @Override
    public String getName() {
        return EcuDisplay.EcuValue.FRP_A.getDescription();
    }

    @Override
    public String getResultUnit() {
        return EcuDisplay.EcuValue.FRP_A.getUnitName();
    }

    @Override
    protected void performCalculations() {
        int A = this.buffer.get(2);
        int B = this.buffer.get(3);
        // Data bytes sit at indexes 2 and 3, and the 16-bit value is scaled by 10: A=1, B=2 gives
        // 258 * 10 = 2580, and the largest input, 65535, gives 655350, which still fits in an int.
        this.value = ((A * 256) + B) * 10;
    }
}
