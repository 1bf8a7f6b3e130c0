/*
 * Concrete patch entry with a string value. Gson includes the inherited fields, so it serializes
 * as op, path and value together.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class StringValueOperation extends Patch {
    @SerializedName("value")
    private final String value;

    /**
     * Passes op and path to Patch unchanged. A null value is stored as given.
     */
    public StringValueOperation(String op, String path, String value) {
        super(op, path);
        this.value = value;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
