/*
 * One product as returned by the API, including its price and an OBD type code, serialized back to
 * JSON by toString.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class Product {
    @SerializedName("description")
    public String description;
    @SerializedName("id")
    public long id;
    /**
     * Filled from the JSON key "is_active".
     */
    @SerializedName("is_active")
    public boolean active;
    @SerializedName("name")
    public String name;
    @SerializedName("obd_type")
    public int obdType;
    @SerializedName("price")
    public float price;

    /**
     * A missing "obd_type" key leaves 0, and any value of 0 or below yields false. Only positive
     * codes count.
     */
    public boolean hasObdType() {
        return obdType > 0;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
