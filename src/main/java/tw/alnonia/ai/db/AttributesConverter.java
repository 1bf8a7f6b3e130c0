/*
 * DBFlow type converter that stores Attributes as a JSON string through the shared Gson instance
 * and parses it back; the two public wrappers delegate to the converter methods.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.util.Gsons;

/**
 * Convert to/from json string
 */
public class AttributesConverter extends TypeConverter<String, Attributes> {

    public AttributesConverter() {
    }

    @Override
    public String getDBValue(Attributes model) {
        return Gsons.getInstance().toJson(model);
    }

    @Override
    public Attributes getModelValue(String data) {
        Attributes attributes = null;
        try {
            attributes = Gsons.getInstance().fromJson(data, Attributes.class);
        } catch (Exception e) {
            // unparsable json yields null
        }
        return attributes;
    }

    /**
     * These give the same results as getDBValue and getModelValue, including null for unparsable
     * input.
     */
    public String toDbValue(Attributes model) { return getDBValue(model); }
    public Attributes parseAttributes(String data) { return getModelValue(data); }
}
