// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.sqlite.SQLiteDatabase;

/** A schema change run while the database is upgraded past the version in its @Migration. */
public interface Migration {
    void onPreMigrate();

    void migrate(SQLiteDatabase database);

    void onPostMigrate();
}
