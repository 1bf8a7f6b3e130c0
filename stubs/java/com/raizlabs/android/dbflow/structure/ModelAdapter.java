// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * One table: the app's *_Adapter classes supply its SQL and column bindings; the writes below run
 * them on the database FlowManager opened.
 */
public abstract class ModelAdapter<ModelClass extends Model> {

    public abstract Class<ModelClass> getModelClass();

    /** The quoted table name, e.g. `AutoReport`. */
    public abstract String getTableName();

    public abstract ModelClass newInstance();

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    public abstract void bindToContentValues(ContentValues values, ModelClass model);

    public abstract void bindToInsertValues(ContentValues values, ModelClass model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, ModelClass model, int start);

    public abstract void loadFromCursor(Cursor cursor, ModelClass model);

    public abstract boolean exists(ModelClass model);

    public abstract ConditionGroup getPrimaryConditionClause(ModelClass model);

    /** Null when the table has no auto-incrementing key. */
    public String getAutoIncrementingColumnName() {
        return null;
    }

    /** Called with the new row id after an insert; tables without an auto-incrementing key ignore it. */
    public void updateAutoIncrement(ModelClass model, Number id) {
    }

    /** Updates the row when it exists, inserts it otherwise. */
    public void save(ModelClass model) {
        if (exists(model)) {
            update(model);
        } else {
            insert(model);
        }
    }

    public void insert(ModelClass model) {
        DatabaseStatement statement =
                new DatabaseStatement(FlowManager.getDatabase().compileStatement(getInsertStatementQuery()));
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id != -1) {
                updateAutoIncrement(model, id);
            }
        } finally {
            statement.close();
        }
    }

    public void update(ModelClass model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<String> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).getQuery(args);
        FlowManager.getDatabase().update(getTableName(), values, where, args.toArray(new String[args.size()]));
    }

    public void delete(ModelClass model) {
        List<String> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).getQuery(args);
        FlowManager.getDatabase().delete(getTableName(), where, args.toArray(new String[args.size()]));
    }
}
