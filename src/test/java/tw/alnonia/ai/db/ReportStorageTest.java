package tw.alnonia.ai.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import tw.alnonia.ai.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.CarProfile;

/** A report is one row per VIN: saving again updates it, its car profile is stored beside it. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ReportStorageTest {
    private static final String VIN = "1HGCM82633A004352";

    @Before
    public void openDatabase() {
        FlowManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savingAgainUpdatesTheRowAndDeleteRemovesIt() {
        AutoReport report = new AutoReport();
        report.vin = VIN;
        report.mileage = 100;
        report.carProfile = new CarProfile();
        report.carProfile.vin = VIN;
        report.carProfile.attributes = new Attributes();
        report.carProfile.attributes.make = "Honda";
        assertFalse(report.exists());

        report.save();
        report.mileage = 200;
        report.save();

        assertEquals(1, SQLite.selectCountOf().from(AutoReport.class).count());
        AutoReport loaded = AutoReport.findByYear(VIN);
        assertEquals(200, loaded.mileage);
        assertEquals("Honda", loaded.carProfile.attributes.make);

        loaded.delete();
        assertFalse(report.exists());
        assertNull(AutoReport.findByYear(VIN));
    }
}
