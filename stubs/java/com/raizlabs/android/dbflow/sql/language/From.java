// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;

/** SELECT ... FROM table, to run as is or to narrow with where(...). */
public class From<ModelClass extends Model> extends BaseModelQueriable<ModelClass> {
    private final Select select;

    From(Select select, Class<ModelClass> table) {
        super(table);
        this.select = select;
    }

    /** The conditions are joined with AND. */
    public Where<ModelClass> where(SQLCondition... conditions) {
        Where<ModelClass> where = new Where<>(this);
        for (SQLCondition condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    @Override
    String getQuery(List<String> args) {
        return select.getQuery() + " FROM " + FlowManager.getTableName(getTable());
    }
}
