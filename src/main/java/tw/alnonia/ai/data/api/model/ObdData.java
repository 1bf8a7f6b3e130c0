package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.util.Gsons;

/**
 * One sensor value: the sensor's description and the number read (or averaged).
 */
public class ObdData {
    @SerializedName("name")
    public final String name;
    @SerializedName("value")
    public final double value;

    public ObdData(EcuSensorData data) {
        this.name = data.description;
        this.value = data.value;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
