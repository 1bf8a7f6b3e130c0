// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** column operator value, the value passed as a bind argument. */
public class Condition implements SQLCondition {
    private final String column;
    private final String operation;
    private final Object value;

    public Condition(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(column);
        if (value == null) {
            query.append("=".equals(operation) ? " IS NULL" : " IS NOT NULL");
        } else {
            query.append(' ').append(operation).append(" ?");
            // Booleans are stored as 1/0; column affinity turns the text argument into a number.
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
    }
}
