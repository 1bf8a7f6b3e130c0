/*
 * One theft record of a vehicle's history. Every value is a string, and the reported date goes
 * into rdate.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class Theft {
    @SerializedName("date")
    public String date;
    @SerializedName("theftReportedDate")
    public String rdate;
    @SerializedName("theftReportedState")
    public String state;
    @SerializedName("theftStatus")
    public String status;
    @SerializedName("recordType")
    public String type;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
