// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** An SQL function over properties, e.g. COUNT(*). */
public class Method implements IProperty {
    private final String query;

    private Method(String name, IProperty... properties) {
        StringBuilder args = new StringBuilder();
        for (IProperty property : properties) {
            args.append(args.length() > 0 ? ", " : "").append(property.getQuery());
        }
        this.query = name + "(" + (properties.length == 0 ? "*" : args) + ")";
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }

    @Override
    public String getQuery() {
        return query;
    }
}
