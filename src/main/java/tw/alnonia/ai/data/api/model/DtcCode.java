package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * One trouble code such as "P0143", with its description when one is known.
 */
public class DtcCode {
    @SerializedName("code")
    public final String value;
    @SerializedName("description")
    public final String description;

    public DtcCode(String value, String description) {
        this.value = value;
        this.description = description;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
