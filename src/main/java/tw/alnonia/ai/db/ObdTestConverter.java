/*
 * Turns an ObdTest into JSON text for a database column and parses it back via the shared Gsons
 * instance. toDbValue and fromDbValue merely delegate.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import tw.alnonia.ai.data.api.model.ObdTest;
import tw.alnonia.ai.util.Gsons;

public class ObdTestConverter extends TypeConverter<String, ObdTest> {
    @Override
    public String getDBValue(ObdTest model) {
        return Gsons.getInstance().toJson(model);
    }

    public ObdTest getModelValue(String data) {
        // A parse failure of any kind is caught silently, leaving null as the result.
        ObdTest ret = null;
        try { ret = Gsons.getInstance().fromJson(data, ObdTest.class); }
        catch (Exception e) {}
        return ret;
    }

    public String toDbValue(ObdTest model) { return getDBValue(model); }
    public ObdTest fromDbValue(String data) { return getModelValue(data); }
}
