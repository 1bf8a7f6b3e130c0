// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.list.FlowCursorList;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/** A SELECT on one table that can run: rows become models through the table's ModelAdapter. */
public abstract class BaseModelQueriable<ModelClass extends Model> {
    private final Class<ModelClass> table;

    BaseModelQueriable(Class<ModelClass> table) {
        this.table = table;
    }

    /** The SQL with a ? for each value; the values are appended to args. */
    abstract String getQuery(List<String> args);

    public Class<ModelClass> getTable() {
        return table;
    }

    /** Runs the query; the caller closes the cursor. */
    public Cursor query() {
        List<String> args = new ArrayList<>();
        String sql = getQuery(args);
        return FlowManager.getDatabase().rawQuery(sql, args.toArray(new String[args.size()]));
    }

    /** The first row, or null when there is none. */
    public ModelClass querySingle() {
        Cursor cursor = query();
        try {
            return cursor.moveToFirst() ? load(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public List<ModelClass> queryList() {
        List<ModelClass> models = new ArrayList<>();
        Cursor cursor = query();
        try {
            while (cursor.moveToNext()) {
                models.add(load(cursor));
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    public FlowCursorList<ModelClass> queryCursorList() {
        return new FlowCursorList<>(this);
    }

    /** The first column of the first row as a number (the count of a SELECT COUNT), 0 without rows. */
    public long count() {
        Cursor cursor = query();
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** Whether the query yields any row. */
    public boolean hasData() {
        Cursor cursor = query();
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private ModelClass load(Cursor cursor) {
        ModelAdapter<ModelClass> adapter = FlowManager.getModelAdapter(table);
        ModelClass model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        return model;
    }
}
