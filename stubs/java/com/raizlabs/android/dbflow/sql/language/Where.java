// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.ArrayList;
import java.util.List;

/** SELECT ... FROM table WHERE conditions [ORDER BY ...]. */
public class Where<ModelClass extends Model> extends BaseModelQueriable<ModelClass> {
    private final From<ModelClass> from;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private final List<OrderBy> orderBys = new ArrayList<>();

    Where(From<ModelClass> from) {
        super(from.getTable());
        this.from = from;
    }

    public Where<ModelClass> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    public Where<ModelClass> or(SQLCondition condition) {
        conditions.or(condition);
        return this;
    }

    public Where<ModelClass> orderBy(OrderBy orderBy) {
        orderBys.add(orderBy);
        return this;
    }

    @Override
    String getQuery(List<String> args) {
        StringBuilder query = new StringBuilder(from.getQuery(args));
        if (conditions.size() > 0) {
            query.append(" WHERE ").append(conditions.getQuery(args));
        }
        for (int i = 0; i < orderBys.size(); i++) {
            query.append(i == 0 ? " ORDER BY " : ", ").append(orderBys.get(i).getQuery());
        }
        return query.toString();
    }
}
