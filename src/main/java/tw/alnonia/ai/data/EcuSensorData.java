package tw.alnonia.ai.data;

/**
 * One reading of an ECU value. value is public and mutable so that ObdHelper can sum samples and
 * average them in place.
 */
public class EcuSensorData {
    private final EcuDisplay.EcuValue ecuValue;

    /**
     * The value's description, which ObdHelper keys its running sums by.
     */
    public final String description;

    public double value;

    public EcuSensorData(EcuDisplay.EcuValue ecuValue, double value) {
        this.ecuValue = ecuValue;
        this.description = ecuValue.getDescription();
        this.value = value;
    }

    @Override
    public String toString() {
        return String.format("%s (%s): %s %s", description, ecuValue.name(), value, ecuValue.getUnitName());
    }
}
