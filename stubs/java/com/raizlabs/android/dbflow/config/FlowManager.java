// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Opens the app's database (GeneratedDatabaseHolder) as "name.db" at the version of its
 * @Database: a new database gets every table's CREATE TABLE; an older one gets them too (they
 * are IF NOT EXISTS) and then each migration whose @Migration version lies above the old version
 * and up to the new one, in version order.
 */
public class FlowManager {
    private static DatabaseHolder holder;
    private static SQLiteOpenHelper openHelper;

    /** Called once when the application starts; a later call reopens the database for that context. */
    public static synchronized void init(Context context) {
        if (openHelper != null) {
            openHelper.close();
        }
        final DatabaseHolder databaseHolder = new GeneratedDatabaseHolder();
        Database database = databaseHolder.databaseClass.getAnnotation(Database.class);
        holder = databaseHolder;
        openHelper = new SQLiteOpenHelper(context.getApplicationContext(), database.name() + ".db", null,
                database.version()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (ModelAdapter<?> adapter : databaseHolder.modelAdapters) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
                for (int version = oldVersion + 1; version <= newVersion; version++) {
                    for (Migration migration : databaseHolder.migrations) {
                        if (migrationVersion(migration) == version) {
                            migration.onPreMigrate();
                            migration.migrate(db);
                            migration.onPostMigrate();
                        }
                    }
                }
            }
        };
        openHelper.getWritableDatabase();
    }

    /** The quoted name of the model's table. */
    public static String getTableName(Class<? extends Model> table) {
        return getModelAdapter(table).getTableName();
    }

    @SuppressWarnings("unchecked")
    public static <ModelClass extends Model> ModelAdapter<ModelClass> getModelAdapter(Class<ModelClass> table) {
        if (holder == null) {
            throw new IllegalStateException("FlowManager.init(Context) has not been called");
        }
        for (ModelAdapter<?> adapter : holder.modelAdapters) {
            if (adapter.getModelClass() == table) {
                return (ModelAdapter<ModelClass>) adapter;
            }
        }
        throw new IllegalArgumentException(table + " is no table of the database");
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (openHelper == null) {
            throw new IllegalStateException("FlowManager.init(Context) has not been called");
        }
        return openHelper.getWritableDatabase();
    }

    private static int migrationVersion(Migration migration) {
        com.raizlabs.android.dbflow.annotation.Migration annotation =
                migration.getClass().getAnnotation(com.raizlabs.android.dbflow.annotation.Migration.class);
        if (annotation == null) {
            throw new IllegalStateException(migration.getClass() + " has no @Migration");
        }
        return annotation.version();
    }
}
