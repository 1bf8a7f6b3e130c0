/*
 * OBD-II mode 01 request for one of three accelerator pedal positions. The Position chosen at
 * construction supplies the PID that is sent, the sensor value readings are reported under, and
 * the command's name. After the parent PercentageObdCommand parses a response into percentage,
 * getFormattedSensorItems wraps that value for the display layer.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.PercentageObdCommand;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuDisplay.EcuValue;
import tw.alnonia.ai.data.EcuSensorData;

/**
 * Specific accelerator pedal position information class.
 */
public class AcceleratorPedalPositionObdCommand extends PercentageObdCommand {
    private Position position;

    /**
     * Each constant pairs the hexadecimal PID sent after "01 " with a short label and the EcuValue
     * under which readings are reported.
     */
    public enum Position {
        D("49", "D", EcuValue.APP_D),
        E("4A", "E", EcuValue.APP_E),
        F("4B", "F", EcuValue.APP_F);

        private final String value;
        private final String description;
        private final EcuValue ecuValue;

        Position(final String value, final String description, final EcuValue ecuValue) {
            this.value = value;
            this.description = description;
            this.ecuValue = ecuValue;
        }

        public String getDescription() {
            return description;
        }

        public EcuValue getEcuValue() {
            return ecuValue;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * @param position the accelerator pedal position.
     */
    public AcceleratorPedalPositionObdCommand(final Position position) {
        // Builds the request text, e.g. Position.E gives "01 4A"; a null position throws
        // NullPointerException here.
        super("01 " + position.getValue());
        this.position = position;
    }

    public List<EcuSensorData> getFormattedSensorItems() {
        List<EcuSensorData> sensors = new ArrayList<>();
        sensors.add(new EcuSensorData(position.getEcuValue(), percentage));
        return sensors;
    }

    @Override
    public String getName() {
        return position.getEcuValue().getDescription();
    }
}
