// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.runtime;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.Collection;

/** Batched writes; this stand-in saves the batch at once, in one transaction on the caller's thread. */
public class TransactionManager {
    private static TransactionManager instance;

    public static synchronized TransactionManager getInstance() {
        if (instance == null) {
            instance = new TransactionManager();
        }
        return instance;
    }

    public <ModelClass extends Model> void saveOnSaveQueue(Collection<ModelClass> models) {
        SQLiteDatabase database = FlowManager.getDatabase();
        database.beginTransaction();
        try {
            for (ModelClass model : models) {
                model.save();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
