/*
 * Error body for a query. It carries an error code, the VIN it concerns and a readable message,
 * each null when its key is missing.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class QueryError {
    @SerializedName("error")
    public String error;
    @SerializedName("vin")
    public String vin;
    @SerializedName("message")
    public String message;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
