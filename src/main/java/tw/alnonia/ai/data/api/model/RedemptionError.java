/*
 * Error body with a single message. UserObserver reads it from the body of HTTP 400 responses.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class RedemptionError {
    @SerializedName("message")
    public String message;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
