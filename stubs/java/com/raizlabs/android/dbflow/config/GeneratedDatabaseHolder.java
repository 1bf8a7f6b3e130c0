// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.config;

import tw.alnonia.ai.data.api.model.AutoReport_Adapter;
import tw.alnonia.ai.data.api.model.CarProfile_Adapter;
import tw.alnonia.ai.data.api.model.LocalReport_Adapter;
import tw.alnonia.ai.data.api.model.Notification_Adapter;
import tw.alnonia.ai.db.AutoDatabase;
import tw.alnonia.ai.db.DtcInfo_Adapter;
import tw.alnonia.ai.db.Migration2;

/**
 * What DBFlow's annotation processor would generate from the app: its @Database class, the
 * adapters of its tables and its migrations. Name and version come from the annotations.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        putDatabase(AutoDatabase.class);
        putModelAdapter(new CarProfile_Adapter(this));
        putModelAdapter(new AutoReport_Adapter(this));
        putModelAdapter(new LocalReport_Adapter(this));
        putModelAdapter(new DtcInfo_Adapter(this));
        putModelAdapter(new Notification_Adapter(this));
        putMigration(new Migration2());
    }
}
