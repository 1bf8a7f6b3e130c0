// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql;

/** Column types for AlterTableMigration.addColumn. */
public enum SQLiteType {
    TEXT
}
