/*
 * Full vehicle report that nests ownership costs, history records, OBD data, reviews and seller
 * details under one object. Primitive fields fall back to 0 or false when their keys are missing.
 * Several keys here, such as archived, tested, unlocked, mileage, zipcode and seller_price, are
 * the same ones that Patch.Path targets.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class SampleReport {
    @SerializedName("archived")
    public boolean archived;
    @SerializedName("checked")
    public boolean checked;
    @SerializedName("costs")
    public OwnershipCost costs;
    /**
     * Timestamps stay raw strings, and nothing here parses them.
     */
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("edmunds_style_id")
    public String edmundsStyleId;
    @SerializedName("history")
    public VinAudit history;
    @SerializedName("issue_count")
    public int issueCount;
    @SerializedName("make")
    public String make;
    @SerializedName("market_price")
    public float marketPrice;
    @SerializedName("mileage")
    public int mileage;
    @SerializedName("model")
    public String model;
    @SerializedName("obd")
    public ObdModel obd;
    @SerializedName("reviews")
    public Edmunds reviews;
    @SerializedName("score")
    public float score;
    @SerializedName("seller_price")
    public float sellerPrice;
    /**
     * The key is plural but holds a single Seller object, not a list.
     */
    @SerializedName("sellers")
    public Seller sellers;
    @SerializedName("tested")
    public boolean tested;
    @SerializedName("trim")
    public String trim;
    @SerializedName("unlocked")
    public boolean unlocked;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("va_report_id")
    public String vaReportId;
    @SerializedName("vin")
    public String vin;
    @SerializedName("year")
    public int year;
    @SerializedName("zipcode")
    public String zipcode;
    @SerializedName("shared_report_short_url")
    public String sharedReportShortUrl;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
