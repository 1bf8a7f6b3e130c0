/*
 * Converts an ObdAvgRecord to JSON text for storage and back again using the shared Gsons
 * instance. The toDbValue and fromDbValue methods just call getDBValue and getModelValue.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import tw.alnonia.ai.data.api.model.ObdAvgRecord;
import tw.alnonia.ai.util.Gsons;

public class ObdAvgRecordConverter extends TypeConverter<String, ObdAvgRecord> {
    @Override
    public String getDBValue(ObdAvgRecord model) {
        return Gsons.getInstance().toJson(model);
    }

    public ObdAvgRecord getModelValue(String data) {
        // Remains null if fromJson throws; the exception is caught and discarded, so callers must
        // expect null for unparseable data.
        ObdAvgRecord ret = null;
        try { ret = Gsons.getInstance().fromJson(data, ObdAvgRecord.class); }
        catch (Exception e) {}
        return ret;
    }

    public String toDbValue(ObdAvgRecord model) { return getDBValue(model); }
    public ObdAvgRecord fromDbValue(String data) { return getModelValue(data); }
}
