// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A piece of a WHERE clause. */
public interface SQLCondition {
    /** Appends its SQL with a ? for each value, and the values (as bind arguments) to args. */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
