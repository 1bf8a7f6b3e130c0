/*
 * Builds a version-1 database by hand and then lets DBFlow open it, which runs the upgrade to the
 * current schema. The test checks that the upgrade marks the reports for reload through
 * TableUpdates, and that the existing row keeps its data. It also checks that the new columns can
 * be written and read back.
 */
package tw.alnonia.ai.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import tw.alnonia.ai.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.util.TableUpdates;

/** Opening a version-1 database runs Migration2, which adds three AutoReport columns. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class Migration2Test {

    /**
     * The plain Application keeps the app's own start-up code out of this test, so nothing opens
     * the database before the hand-made version-1 file is in place.
     */
    @Test
    public void upgradeFromVersion1AddsTheColumnsAndFlagsTheReportsForReload() {
        Context context = RuntimeEnvironment.getApplication();
        // A database left over from an earlier run would already be at the current version, and no
        // migration would run.
        context.deleteDatabase("AutoDatabase.db");
        SQLiteDatabase version1 = context.openOrCreateDatabase("AutoDatabase.db", Context.MODE_PRIVATE, null);
        version1.execSQL("CREATE TABLE `AutoReport`(`archived` INTEGER,`checked` INTEGER,`createdAt` TEXT,"
                + "`edmundsStyleId` TEXT,`encodedId` TEXT,`issueCount` INTEGER,`make` TEXT,`marketPrice` REAL,"
                + "`mileage` INTEGER,`model` TEXT,`score` REAL,`sellerPrice` REAL,`tested` INTEGER,`trim` TEXT,"
                + "`unlocked` INTEGER,`updatedAt` TEXT,`userId` INTEGER,`vaReportId` TEXT,`vin` TEXT,`year` INTEGER,"
                + "`zipcode` TEXT,`carProfile_vin` TEXT, PRIMARY KEY(`vin`))");
        version1.execSQL("INSERT INTO `AutoReport`(`vin`,`mileage`) VALUES ('1HGCM82633A004352', 300)");
        // The version stamp is what makes the upgrade run; the table alone would not.
        version1.setVersion(1);
        version1.close();
        // The flag lives in a process-wide singleton, so it is reset here so that a true value can
        // only come from this migration.
        TableUpdates.clearInstance();

        FlowManager.init(context);

        // The upgrade must set this flag during FlowManager.init, before any query runs.
        assertTrue(TableUpdates.getInstance().autoReportUpdated);
        AutoReport report = AutoReport.findByYear("1HGCM82633A004352");
        // The mileage of 300, written under the old schema, shows that the upgrade kept the
        // existing row rather than rebuilding the table empty.
        assertEquals(300, report.mileage);
        report.sharedReportShortUrl = "https://www.service.example/s/abc";
        report.obdVin = "1HGCM82633A004352";
        // Saving to the new columns would fail if the migration had not added them, and reading
        // them back checks that they round-trip.
        report.save();
        AutoReport loaded = AutoReport.findByYear("1HGCM82633A004352");
        assertEquals("https://www.service.example/s/abc", loaded.sharedReportShortUrl);
        assertEquals("1HGCM82633A004352", loaded.obdVin);
    }
}
