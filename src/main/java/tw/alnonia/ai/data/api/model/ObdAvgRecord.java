/*
 * Sends a car's averaged sensor readings as JSON, with the car's VIN under "vin" and one ObdData
 * per sensor under "data".
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

/**
 * The average of each sensor over a car's recorded samples.
 */
public class ObdAvgRecord {
    @SerializedName("vin")
    public final String vin;
    @SerializedName("data")
    public final List<ObdData> data;

    /**
     * Both fields are final, so a record cannot be changed once it is built.
     */
    public ObdAvgRecord(String vin, List<ObdData> data) {
        this.vin = vin;
        this.data = data;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
