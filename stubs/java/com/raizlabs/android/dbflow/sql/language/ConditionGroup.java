// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions joined in order by AND / OR (the first one's joiner is dropped); nested in another
 * group or a WHERE it is put in parentheses.
 */
public class ConditionGroup implements SQLCondition {
    private final List<String> separators = new ArrayList<>();
    private final List<SQLCondition> conditions = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(SQLCondition condition) {
        return add("AND", condition);
    }

    public ConditionGroup or(SQLCondition condition) {
        return add("OR", condition);
    }

    public int size() {
        return conditions.size();
    }

    /** The conditions without surrounding parentheses, values appended to args. */
    public String getQuery(List<String> args) {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(' ').append(separators.get(i)).append(' ');
            }
            conditions.get(i).appendConditionToQuery(query, args);
        }
        return query.toString();
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append('(').append(getQuery(args)).append(')');
    }

    private ConditionGroup add(String separator, SQLCondition condition) {
        separators.add(separator);
        conditions.add(condition);
        return this;
    }
}
