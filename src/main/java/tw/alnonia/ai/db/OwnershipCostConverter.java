/*
 * Serialises an OwnershipCost to a JSON string for its database column and deserialises it on
 * read, both through the shared Gsons instance. toDbValue and fromDbValue are thin forwards to the
 * DbFlow methods.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import tw.alnonia.ai.data.api.model.OwnershipCost;
import tw.alnonia.ai.util.Gsons;

public class OwnershipCostConverter extends TypeConverter<String, OwnershipCost> {
    @Override
    public String getDBValue(OwnershipCost model) {
        return Gsons.getInstance().toJson(model);
    }

    public OwnershipCost getModelValue(String data) {
        // null is returned whenever fromJson throws, for example on text that is not valid JSON
        // for this type.
        OwnershipCost ret = null;
        try { ret = Gsons.getInstance().fromJson(data, OwnershipCost.class); }
        catch (Exception e) {}
        return ret;
    }

    public String toDbValue(OwnershipCost model) { return getDBValue(model); }
    public OwnershipCost fromDbValue(String data) { return getModelValue(data); }
}
