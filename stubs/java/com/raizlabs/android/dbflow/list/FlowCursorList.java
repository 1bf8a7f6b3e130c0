// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.list;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/** The rows of a query, read from its cursor as models on demand; refresh() runs the query again. */
public class FlowCursorList<ModelClass extends Model> {
    private final BaseModelQueriable<ModelClass> queriable;
    private Cursor cursor;

    public FlowCursorList(BaseModelQueriable<ModelClass> queriable) {
        this.queriable = queriable;
        this.cursor = queriable.query();
    }

    public int getCount() {
        return cursor.getCount();
    }

    /** The row at position, or null outside the list. */
    public ModelClass getItem(long position) {
        if (!cursor.moveToPosition((int) position)) {
            return null;
        }
        ModelAdapter<ModelClass> adapter = FlowManager.getModelAdapter(queriable.getTable());
        ModelClass model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        return model;
    }

    public void refresh() {
        cursor.close();
        cursor = queriable.query();
    }
}
