// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.structure.Model;

/** An INTEGER column holding a long. */
public class LongProperty extends Property<Long> {

    public LongProperty(Class<? extends Model> table, String columnName) {
        super(table, columnName);
    }
}
