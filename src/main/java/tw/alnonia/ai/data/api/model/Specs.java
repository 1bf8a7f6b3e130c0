/*
 * Vehicle specifications filled from JSON whose keys are human-readable labels with spaces and
 * capitals, such as "Anti-Brake System". Renaming a key therefore needs the exact label string.
 * Every value, including year, mileages and dimensions, is kept as a string.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class Specs {
    @SerializedName("Optional Seating")
    public String optionalSeating;
    @SerializedName("Trim")
    public String trim;
    @SerializedName("Make")
    public String make;
    @SerializedName("Model")
    public String model;
    @SerializedName("Anti-Brake System")
    public String antiBrakeSystem;
    @SerializedName("Engine")
    public String engine;
    @SerializedName("Highway Mileage")
    public String highwayMileage;
    @SerializedName("Year")
    public String year;
    @SerializedName("Overall Length")
    public String overallLength;
    @SerializedName("Tank Size")
    public String tankSize;
    @SerializedName("Standard Seating")
    public String standardSeating;
    @SerializedName("Made In")
    public String madeIn;
    @SerializedName("Overall Height")
    public String overallHeight;
    @SerializedName("VIN")
    public String vin;
    @SerializedName("Steering Type")
    public String steeringType;
    @SerializedName("Style")
    public String style;
    @SerializedName("City Mileage")
    public String cityMileage;
    @SerializedName("Overall Width")
    public String overallWidth;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
