/*
 * Stores a DtcRecord in one text column as JSON, written and read through the shared Gsons
 * instance. toDbValue and fromDbValue only forward to the DbFlow-facing pair.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import tw.alnonia.ai.data.api.model.DtcRecord;
import tw.alnonia.ai.util.Gsons;

public class DtcRecordConverter extends TypeConverter<String, DtcRecord> {
    @Override
    public String getDBValue(DtcRecord model) {
        return Gsons.getInstance().toJson(model);
    }

    public DtcRecord getModelValue(String data) {
        // Any exception during parsing, such as malformed JSON, is swallowed, and the null default
        // is returned in its place.
        DtcRecord ret = null;
        try { ret = Gsons.getInstance().fromJson(data, DtcRecord.class); }
        catch (Exception e) {}
        return ret;
    }

    public String toDbValue(DtcRecord model) { return getDBValue(model); }
    public DtcRecord fromDbValue(String data) { return getModelValue(data); }
}
