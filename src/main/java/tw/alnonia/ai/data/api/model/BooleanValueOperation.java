/*
 * Adds a boolean serialized under the key value to a Patch built from op and path; toString
 * renders everything as JSON.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class BooleanValueOperation extends Patch {
    @SerializedName("value")
    private final boolean value;

    public BooleanValueOperation(String op, String path, boolean value) {
        super(op, path);
        this.value = value;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
