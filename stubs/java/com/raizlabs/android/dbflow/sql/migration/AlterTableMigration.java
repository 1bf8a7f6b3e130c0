// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.ArrayList;
import java.util.List;

/** Adds columns to a table: addColumn() (usually in onPreMigrate) collects them, migrate() runs them. */
public class AlterTableMigration<ModelClass extends Model> extends BaseMigration {
    private final Class<ModelClass> table;
    private final List<String> columnDefinitions = new ArrayList<>();

    public AlterTableMigration(Class<ModelClass> table) {
        this.table = table;
    }

    public AlterTableMigration<ModelClass> addColumn(SQLiteType type, String columnName) {
        columnDefinitions.add("`" + columnName + "` " + type.name());
        return this;
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        for (String definition : columnDefinitions) {
            database.execSQL("ALTER TABLE " + FlowManager.getTableName(table) + " ADD COLUMN " + definition);
        }
    }
}
