/*
 * Raw history lists for titles, JSI, checks, thefts, LIE and sales, plus the specs. Any list stays
 * null when its key is absent. Several Java names differ from their keys, so "thefts" maps to
 * theftList, for example.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

public class VinAuditRaw {
    @SerializedName("titles")
    public List<Title> titles;
    @SerializedName("jsi")
    public List<Jsi> jsiList;
    @SerializedName("checks")
    public List<Check> checks;
    @SerializedName("thefts")
    public List<Theft> theftList;
    @SerializedName("lie")
    public List<Lie> lieList;
    @SerializedName("sales")
    public List<Sale> sales;
    @SerializedName("specs")
    public Specs specs;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
