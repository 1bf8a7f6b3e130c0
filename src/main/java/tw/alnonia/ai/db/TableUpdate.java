/*
 * Carries a single flag saying the auto report table was updated; it is written to JSON under the
 * key auto_report_updated.
 */
package tw.alnonia.ai.db;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class TableUpdate {
    @SerializedName("auto_report_updated")
    public boolean autoReportUpdated;

    public void merge(TableUpdate other) {
        // Logical OR: once either side is true the result stays true, so a merge never clears the
        // flag.
        this.autoReportUpdated |= other.autoReportUpdated;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
