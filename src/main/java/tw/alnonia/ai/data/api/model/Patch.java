/*
 * Base for one JSON Patch-style entry that serializes as an "op" and a "path". The nested enums
 * hold the allowed operation and path strings, and subclasses add the "value" member.
 * PatchOperationHelper turns enum constants into these strings when it builds entries.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

public abstract class Patch {
    /**
     * REPLACE, which maps to "replace", is the only operation offered.
     */
    public enum Operation {
        REPLACE("replace");

        private final String operation;
        Operation(String operation) {
            this.operation = operation;
        }

        public String getOperation() {
            return operation;
        }
    }

    /**
     * Each constant holds a slash-prefixed pointer whose segment matches a top-level JSON key of
     * SampleReport. For example, SELLER_PRICE maps to "/seller_price".
     */
    public enum Path {
        ARCHIVED("/archived"),
        TESTED("/tested"),
        UNLOCKED("/unlocked"),
        MILEAGE("/mileage"),
        ZIPCODE("/zipcode"),
        SELLER_PRICE("/seller_price");

        private final String path;
        Path(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    @SerializedName("op")
    private final String operation;
    @SerializedName("path")
    private final String path;

    /**
     * Takes plain strings rather than the enums, so the enum range is kept only by callers such as
     * PatchOperationHelper.
     */
    public Patch(String operation, String path) {
        this.operation = operation;
        this.path = path;
    }
}
