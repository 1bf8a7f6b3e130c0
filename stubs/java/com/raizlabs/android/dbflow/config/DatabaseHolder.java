// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/** What a database is made of: its @Database class, its tables' adapters and its migrations. */
public class DatabaseHolder {
    Class<?> databaseClass;
    final List<ModelAdapter<?>> modelAdapters = new ArrayList<>();
    final List<Migration> migrations = new ArrayList<>();

    protected void putDatabase(Class<?> databaseClass) {
        this.databaseClass = databaseClass;
    }

    protected void putModelAdapter(ModelAdapter<?> modelAdapter) {
        modelAdapters.add(modelAdapter);
    }

    protected void putMigration(Migration migration) {
        migrations.add(migration);
    }
}
