/*
 * Holds a vehicle's ownership costs, split into seven categories that Gson fills from the JSON
 * keys below. Each category is an OwnershipCostValue carrying a total and a yearly list. Two
 * static checks let callers test a possibly null instance before reading it. hasTotals looks at
 * the totals, and hasValues looks at the yearly lists.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class OwnershipCost {
    @SerializedName("depreciation")
    public OwnershipCostValue depreciation;
    @SerializedName("financing")
    public OwnershipCostValue financing;
    @SerializedName("fuel")
    public OwnershipCostValue fuel;
    @SerializedName("insurance")
    public OwnershipCostValue insurance;
    @SerializedName("maintenance")
    public OwnershipCostValue maintenance;
    @SerializedName("repairs")
    public OwnershipCostValue repairs;
    /**
     * The JSON key is the lower-case "taxandfees", not camel case like the Java name.
     */
    @SerializedName("taxandfees")
    public OwnershipCostValue taxAndFees;

    /**
     * True only when oc, all seven categories and every category total are present and non-zero.
     * For example, if fuel.total is 0 the whole call returns false, even when the other six totals
     * are set. A negative total counts as present, because the test is != 0, not > 0. The method
     * is static so that a null argument gives false instead of throwing.
     */
    public static boolean hasTotals(OwnershipCost oc) {
        return oc != null && oc.depreciation != null && oc.financing != null && oc.fuel != null && oc.insurance != null && oc.maintenance != null && oc.repairs != null && oc.taxAndFees != null
                && oc.depreciation.total != 0 && oc.financing.total != 0 && oc.fuel.total != 0 && oc.insurance.total != 0 && oc.maintenance.total != 0 && oc.repairs.total != 0 && oc.taxAndFees.total != 0;
    }

    /**
     * Like hasTotals, but checks that each yearlyValues list is non-null; an empty list still passes.
     */
    public static boolean hasValues(OwnershipCost oc) {
        return oc != null && oc.depreciation != null && oc.financing != null && oc.fuel != null && oc.insurance != null && oc.maintenance != null && oc.repairs != null && oc.taxAndFees != null
                && oc.depreciation.yearlyValues != null && oc.financing.yearlyValues != null && oc.fuel.yearlyValues != null && oc.insurance.yearlyValues != null && oc.maintenance.yearlyValues != null && oc.repairs.yearlyValues != null && oc.taxAndFees.yearlyValues != null;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
