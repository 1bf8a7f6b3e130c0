/*
 * Holds the patch operation name replace as a private string per constant.
 */
package tw.alnonia.ai.data.api.model;

public enum BooleanValueOperation$Operation {
    REPLACE("replace");

    private final String operation;
    private BooleanValueOperation$Operation(String operation) {
        this.operation = operation;
    }
}
