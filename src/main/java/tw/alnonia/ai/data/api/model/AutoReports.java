/*
 * Wraps a list of AutoReport under the JSON key reports and renders itself as JSON through the
 * shared Gsons instance.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

public class AutoReports {
    @SerializedName("reports")
    public final List<AutoReport> reports;

    public AutoReports(List<AutoReport> reports) {
        this.reports = reports;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
