/*
 * Stores a Seller as JSON text in one column, converting both ways with the shared Gsons instance.
 * The toDbValue and fromDbValue methods delegate to getDBValue and getModelValue.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import tw.alnonia.ai.data.api.model.Seller;
import tw.alnonia.ai.util.Gsons;

public class SellerConverter extends TypeConverter<String, Seller> {
    @Override
    public String getDBValue(Seller model) {
        return Gsons.getInstance().toJson(model);
    }

    public Seller getModelValue(String data) {
        // Any exception from fromJson is swallowed, so unreadable text gives null.
        Seller ret = null;
        try { ret = Gsons.getInstance().fromJson(data, Seller.class); }
        catch (Exception e) {}
        return ret;
    }

    public String toDbValue(Seller model) { return getDBValue(model); }
    public Seller fromDbValue(String data) { return getModelValue(data); }
}
