// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language.property;

/** Something a query can name: a column, or a method such as COUNT(*). */
public interface IProperty {
    /** Its SQL text, e.g. `vin`. */
    String getQuery();
}
