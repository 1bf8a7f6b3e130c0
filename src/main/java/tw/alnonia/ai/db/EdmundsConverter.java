/*
 * Persists an Edmunds object as a JSON string column through the shared Gsons instance. The
 * toDbValue and fromDbValue aliases delegate to getDBValue and getModelValue.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import tw.alnonia.ai.data.api.model.Edmunds;
import tw.alnonia.ai.util.Gsons;

public class EdmundsConverter extends TypeConverter<String, Edmunds> {
    @Override
    public String getDBValue(Edmunds model) {
        return Gsons.getInstance().toJson(model);
    }

    public Edmunds getModelValue(String data) {
        // Stays null when Gson throws, so unreadable stored text yields null rather than an
        // exception.
        Edmunds ret = null;
        try { ret = Gsons.getInstance().fromJson(data, Edmunds.class); }
        catch (Exception e) {}
        return ret;
    }

    public String toDbValue(Edmunds model) { return getDBValue(model); }
    public Edmunds fromDbValue(String data) { return getModelValue(data); }
}
