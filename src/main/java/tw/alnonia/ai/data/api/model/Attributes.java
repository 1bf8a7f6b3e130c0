package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * Basic spec of a car. Every value is a string, year included; a field stays null when its key is
 * absent.
 */
public class Attributes {
    @SerializedName("vin")
    public String vin;
    @SerializedName("year")
    public String year;
    @SerializedName("make")
    public String make;
    @SerializedName("model")
    public String model;
    @SerializedName("style")
    public String style;
    @SerializedName("trim")
    public String trim;
    @SerializedName("made_in")
    public String madeIn;
    @SerializedName("engine")
    public String engine;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
