/*
 * Lists the slash-prefixed field paths a patch can target, each kept as its string in a private
 * field.
 */
package tw.alnonia.ai.data.api.model;

public enum BooleanValueOperation$Path {
    ARCHIVED("/archived"),
    TESTED("/tested"),
    UNLOCKED("/unlocked"),
    MILEAGE("/mileage"),
    ZIPCODE("/zipcode");

    private final String path;
    private BooleanValueOperation$Path(String path) {
        this.path = path;
    }
}
