// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.ArrayList;
import java.util.List;

/** DELETE FROM a table. */
public class Delete {

    /** Deletes the rows matching all the conditions; every row when none is given. */
    public static <ModelClass extends Model> void table(Class<ModelClass> table, SQLCondition... conditions) {
        ConditionGroup where = ConditionGroup.clause();
        for (SQLCondition condition : conditions) {
            where.and(condition);
        }
        List<String> args = new ArrayList<>();
        String whereClause = where.size() > 0 ? where.getQuery(args) : null;
        FlowManager.getDatabase().delete(FlowManager.getTableName(table), whereClause,
                args.toArray(new String[args.size()]));
    }
}
