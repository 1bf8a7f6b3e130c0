// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.structure.Model;

/** A REAL column holding a float. */
public class FloatProperty extends Property<Float> {

    public FloatProperty(Class<? extends Model> table, String columnName) {
        super(table, columnName);
    }
}
