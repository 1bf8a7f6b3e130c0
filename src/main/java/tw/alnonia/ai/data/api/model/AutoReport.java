/*
 * Holds one vehicle report as both a Gson-mapped API model and a DBFlow table row. The
 * SerializedName fields carry the JSON keys. findByYear reads a stored row back by its vin column.
 * The helper methods treat -1 or 0 price and mileage as missing and build a display title from
 * year, make and model.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import tw.alnonia.ai.util.Gsons;
import tw.alnonia.ai.util.Strings;

public class AutoReport extends BaseModel {

    /**
     * Source for getAttributes, which returns null while this is unset.
     */
    @Expose(serialize = false, deserialize = false)
    public CarProfile carProfile;

    @SerializedName("vin")
    public String vin;

    @SerializedName("mileage")
    public int mileage;

    @SerializedName("issue_count")
    public int issueCount;

    @SerializedName("make")
    public String make;

    @SerializedName("model")
    public String model;

    @SerializedName("trim")
    public String trim;

    @SerializedName("year")
    public int year;

    /**
     * Despite its name, this filters on the vin column and returns the first match. It returns
     * null when no row exists or when the query throws, so callers must handle null.
     */
    public static AutoReport findByYear(String vin) {
        AutoReport carData = null;
        try {
            carData = SQLite.select().from(AutoReport.class)
                    .where(AutoReport_Table.vin.eq(vin))
                    .querySingle();
        } catch (Exception e) {
        }
        return carData;
    }

    /**
     * Both -1 and 0 count as no price. The float comparison treats -1 as -1.0f.
     */
    public boolean hasSellerPrice() {
        return sellerPrice != -1 && sellerPrice != 0f;
    }
    /**
     * Same rule as the price check, with -1 or 0 meaning the mileage is not known.
     */
    public boolean hasMileage() { return mileage != -1 && mileage != 0; }
    public boolean hasZipcode() {
        return !Strings.isBlank(zipcode);
    }

    public Attributes getAttributes() {
        return carProfile == null ? null : carProfile.attributes;
    }

    /**
     * With year 2015, make "honda" and model "civic", this yields "2015 honda civic". A null make
     * or model throws NullPointerException from concat.
     */
    public String getTitle() {
        return String.valueOf(year)
                .concat(" ")
                .concat(make)
                .concat(" ")
                .concat(model);
    }

    @SerializedName("checked")
    public boolean checked;

    @SerializedName("archived")
    public boolean archived;

    @SerializedName("tested")
    public boolean tested;

    @SerializedName("unlocked")
    public boolean unlocked;

    @SerializedName("potential_vin_fraud")
    public boolean potentialVinFraud;

    @SerializedName("score")
    public float score;

    @SerializedName("user_id")
    public int userId;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("encoded_id")
    public String encodedId;

    @SerializedName("seller_price")
    public float sellerPrice;

    @SerializedName("va_report_id")
    public String vaReportId;

    @SerializedName("obd_vin")
    public String obdVin;

    @SerializedName("edmunds_style_id")
    public String edmundsStyleId;

    @SerializedName("market_price")
    public float marketPrice;

    @SerializedName("shared_report_short_url")
    public String sharedReportShortUrl;

    @SerializedName("zipcode")
    public String zipcode;

    /**
     * Renders the report as JSON through the shared Gson instance, which is useful for logging.
     */
    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
