/*
 * One cost category. It holds a total and an optional list of yearly amounts, and toString renders
 * it as JSON.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

public class OwnershipCostValue {
    /**
     * Primitive int, so a missing "total" key leaves 0, which hasTotals treats as absent.
     */
    @SerializedName("total")
    public int total;
    /**
     * Filled from the JSON key "values". It stays null when the key is absent.
     */
    @SerializedName("values")
    public List<Integer> yearlyValues;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
