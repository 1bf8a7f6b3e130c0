// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** One ORDER BY term, ascending unless descending() is called. */
public class OrderBy {
    private final IProperty property;
    private boolean ascending = true;

    private OrderBy(IProperty property) {
        this.property = property;
    }

    public static OrderBy fromProperty(IProperty property) {
        return new OrderBy(property);
    }

    public OrderBy descending() {
        ascending = false;
        return this;
    }

    String getQuery() {
        return property.getQuery() + (ascending ? " ASC" : " DESC");
    }
}
