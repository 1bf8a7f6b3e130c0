/*
 * One title record. It holds the date, VIN, state and an odometer reading, all as strings.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class Title {
    @SerializedName("date")
    public String date;
    @SerializedName("vin")
    public String vin;
    /**
     * mileage is a string; read it with mileageUnit before comparing readings.
     */
    @SerializedName("meterUnit")
    public String mileageUnit;
    /**
     * Filled from the JSON key "meter".
     */
    @SerializedName("meter")
    public String mileage;
    @SerializedName("state")
    public String state;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
