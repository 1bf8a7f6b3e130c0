/*
 * Fluent builder that collects patch entries in insertion order for a single request. Each add
 * call converts its enum arguments to strings, appends one entry and returns the same helper, so
 * calls can be chained.
 */
package tw.alnonia.ai.data.api.model;

import com.google.common.collect.Lists;

import java.util.List;

public class PatchOperationHelper {
    /**
     * Package-private and mutable, so code in the same package can change it directly.
     */
    List<Patch> patches = Lists.newArrayList();

    /**
     * Returns the live list itself, so any later add call also changes a list obtained earlier.
     */
    public List<Patch> getPatches() {
        return patches;
    }

    /**
     * For example, (REPLACE, ZIPCODE, v) appends an entry with op "replace", path "/zipcode" and
     * value v.
     */
    public PatchOperationHelper addStringOperation(Patch.Operation op, Patch.Path path, String value) {
        patches.add(new StringValueOperation(op.getOperation(), path.getPath(), value));
        return this;
    }

    public PatchOperationHelper addBooleanOperation(Patch.Operation op, Patch.Path path, boolean value) {
        patches.add(new BooleanValueOperation(op.getOperation(), path.getPath(), value));
        return this;
    }
}
