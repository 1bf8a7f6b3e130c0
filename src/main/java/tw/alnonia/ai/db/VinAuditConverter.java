/*
 * Writes a VinAudit to a text column as JSON and parses it back through the shared Gsons instance.
 * toDbValue and fromDbValue only forward to the DbFlow-facing methods.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import tw.alnonia.ai.data.api.model.VinAudit;
import tw.alnonia.ai.util.Gsons;

public class VinAuditConverter extends TypeConverter<String, VinAudit> {
    @Override
    public String getDBValue(VinAudit model) {
        return Gsons.getInstance().toJson(model);
    }

    public VinAudit getModelValue(String data) {
        // When Gson throws, the exception is dropped and the method returns null instead of a
        // partly built object.
        VinAudit ret = null;
        try { ret = Gsons.getInstance().fromJson(data, VinAudit.class); }
        catch (Exception e) {}
        return ret;
    }

    public String toDbValue(VinAudit model) { return getDBValue(model); }
    public VinAudit fromDbValue(String data) { return getModelValue(data); }
}
