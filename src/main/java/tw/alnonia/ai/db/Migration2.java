/*
 * Upgrades the database to version 2 by adding three TEXT columns, shareUrl, obdVin and
 * potentialVinFraud, to the AutoReport table through DbFlow's alter-table migration. The columns
 * are queued in onPreMigrate. Each addColumn sits in its own try, so a failure on one is logged
 * and the later ones are still attempted.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.util.TableUpdates;

@Migration(version = 2, database = AutoDatabase.class)
public class Migration2 extends AlterTableMigration<AutoReport> {

    public Migration2() {
        super(AutoReport.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Set before any column work, so the shared flag marks the upgrade even if every addColumn
        // call fails.
        TableUpdates.getInstance().autoReportUpdated = true;
        try {
            addColumn(SQLiteType.TEXT, "shareUrl");
        } catch (Exception ex) {
            Timber.e("Failed to add column shareUrl");
        }
        try {
            addColumn(SQLiteType.TEXT, "obdVin");
        } catch (Exception ex) {
            Timber.e("Failed to add column obdVin");
        }
        try {
            addColumn(SQLiteType.TEXT, "potentialVinFraud");
        } catch (Exception ex) {
            Timber.e("Failed to add column potentialVinFraud");
        }
    }
}
