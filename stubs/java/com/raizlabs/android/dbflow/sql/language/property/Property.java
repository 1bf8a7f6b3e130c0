// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.structure.Model;

/** A column of a table, for building conditions on it. */
public class Property<T> implements IProperty {
    private final String columnName;

    public Property(Class<? extends Model> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return "`" + columnName + "`";
    }

    /** column = value; a null value gives column IS NULL. */
    public Condition eq(T value) {
        return new Condition(getQuery(), "=", value);
    }

    /** column != value; a null value gives column IS NOT NULL. */
    public Condition notEq(T value) {
        return new Condition(getQuery(), "!=", value);
    }

    /** column LIKE pattern, e.g. "P0%". */
    public Condition like(String pattern) {
        return new Condition(getQuery(), "LIKE", pattern);
    }

    public Condition isNull() {
        return new Condition(getQuery(), "=", null);
    }
}
