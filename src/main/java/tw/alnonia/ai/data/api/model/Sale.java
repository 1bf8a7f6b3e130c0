/*
 * One sale record of a vehicle's history. Java field names differ from the JSON keys, so
 * "listingPrice" maps to price, for example.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class Sale {
    @SerializedName("vehicleColor")
    public String color;
    @SerializedName("sellerName")
    public String name;
    /**
     * Price and mileage arrive as strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("listingPrice")
    public String price;
    @SerializedName("sellerState")
    public String state;
    @SerializedName("date")
    public String date;
    @SerializedName("vehicleMileage")
    public String mileage;
    @SerializedName("sellerZip")
    public String zipcode;
    @SerializedName("sellerCity")
    public String city;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
