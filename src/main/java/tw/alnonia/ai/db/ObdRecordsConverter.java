/*
 * Keeps an ObdRecords value in a single text column by serialising it to JSON with the shared
 * Gsons instance. toDbValue and fromDbValue forward to the DbFlow pair.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import tw.alnonia.ai.data.api.model.ObdRecords;
import tw.alnonia.ai.util.Gsons;

public class ObdRecordsConverter extends TypeConverter<String, ObdRecords> {
    @Override
    public String getDBValue(ObdRecords model) {
        return Gsons.getInstance().toJson(model);
    }

    public ObdRecords getModelValue(String data) {
        // If Gson throws on the stored text, the exception is discarded and null is returned.
        ObdRecords ret = null;
        try { ret = Gsons.getInstance().fromJson(data, ObdRecords.class); }
        catch (Exception e) {}
        return ret;
    }

    public String toDbValue(ObdRecords model) { return getDBValue(model); }
    public ObdRecords fromDbValue(String data) { return getModelValue(data); }
}
