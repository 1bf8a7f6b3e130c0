/*
 * Immutable payload holding only a VIN. Gson writes it under the single key "vin", and toString
 * returns that same JSON.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class AutoReportCreation {
    @SerializedName("vin")
    public final String vin;

    public AutoReportCreation(String input_vin) {
        vin = input_vin;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
