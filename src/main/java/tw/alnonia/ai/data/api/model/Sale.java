package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * Every field, price and mileage included, arrives as a string, so parse it before doing
 * arithmetic.
 */
public class Sale {
    @SerializedName("vehicleColor")
    public String vehicleColor;
    @SerializedName("sellerName")
    public String sellerName;
    @SerializedName("listingPrice")
    public String listingPrice;
    @SerializedName("sellerState")
    public String sellerState;
    @SerializedName("date")
    public String date;
    @SerializedName("vehicleMileage")
    public String vehicleMileage;
    @SerializedName("sellerZip")
    public String sellerZip;
    @SerializedName("sellerCity")
    public String sellerCity;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
