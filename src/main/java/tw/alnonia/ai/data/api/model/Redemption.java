package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * Promotion code to redeem. The value is fixed at construction.
 */
public class Redemption {
    @SerializedName("code")
    public final String code;

    public Redemption(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
