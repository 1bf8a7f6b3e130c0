/*
 * Summary of a vehicle's history. It holds a count for each record kind along with the raw record
 * lists. The counts arrive as separate fields and are not computed from the list sizes here.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class VinAudit {
    @SerializedName("check_count")
    public int checkCount;
    @SerializedName("jsi_count")
    public int jsiCount;
    @SerializedName("lie_count")
    public int lieCount;
    @SerializedName("theft_count")
    public int theftCount;
    @SerializedName("title_count")
    public int titleCount;
    @SerializedName("sale_count")
    public int saleCount;
    @SerializedName("raw")
    public VinAuditRaw raw;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
