package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

/**
 * Wraps sensor rounds under the JSON key records. The list is kept as passed, not copied.
 */
public class ObdRecords {
    @SerializedName("records")
    public final List<ObdRecord> records;

    public ObdRecords(List<ObdRecord> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
