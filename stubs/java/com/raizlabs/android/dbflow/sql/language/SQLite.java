// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** Entry points of the query language. */
public class SQLite {

    /** SELECT the properties, or every column when none is given. */
    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    /** SELECT COUNT(...) of the properties, COUNT(*) when none is given. */
    public static Select selectCountOf(IProperty... properties) {
        return new Select(Method.count(properties));
    }
}
