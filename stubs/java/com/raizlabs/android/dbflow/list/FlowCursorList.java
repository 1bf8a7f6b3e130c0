// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.list;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;

/**
 * The rows of a query as models, read when it runs (its cursor is closed then, as nothing in the
 * app closes the list); refresh() runs the query again.
 */
public class FlowCursorList<ModelClass extends Model> {
    private final BaseModelQueriable<ModelClass> queriable;
    private List<ModelClass> rows;

    public FlowCursorList(BaseModelQueriable<ModelClass> queriable) {
        this.queriable = queriable;
        this.rows = queriable.queryList();
    }

    public int getCount() {
        return rows.size();
    }

    /** The row at position, or null outside the list. */
    public ModelClass getItem(long position) {
        return position >= 0 && position < rows.size() ? rows.get((int) position) : null;
    }

    public void refresh() {
        rows = queriable.queryList();
    }
}
