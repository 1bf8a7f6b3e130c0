/*
 * Tests how the app starts for a stored user and what Home's report lists show. Each test starts a
 * backend with Ann. Some save AutoReport and LocalReport rows to the local database before logging
 * in through the form, then read the screen dump of the Checked and Archived tabs. One test shows
 * a stored user reaching Home with the server stopped. Another deletes an offline report through
 * its row's menu and checks that only that row and its database record go.
 */
package tw.alnonia.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.CarProfile;
import tw.alnonia.ai.data.api.model.DtcRecord;
import tw.alnonia.ai.data.api.model.LocalReport;
import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.server.BackendServer;
import tw.alnonia.ai.ui.view.HomeCheckedItemLocalReportView;

/** Start with a stored user, Home's lists of reports, and deleting an offline report. */
@RunWith(AppTestRunner.class)
public class HomeTest {
    private static final String EMAIL = "ann@example.com";

    @Test
    public void storedUserStartsAtHomeEvenWithTheBackendDown() {
        BackendServer server = backendWithUser();
        logIn();
        // The login has already stored the user, so with the server stopped a fresh launch must
        // still reach Home and greet Ann.
        server.stop();

        MainActivity activity = Host.launch(null).get();
        // Opening the drawer brings the hello view into the screen dump.
        Host.click(activity, "navigation");

        String screen = Host.screen(activity);
        assertTrue(screen, screen.contains("tab_layout") && screen.contains("hello: Ann"));
    }

    @Test
    public void homeListsReportsByTabNewestFirstWithTheSampleAndOfflineOnes() {
        backendWithUser().addSample("1HGCM82633A004352");
        // The Toyota row must show price, mileage, a medal and problem 2 from these fields.
        AutoReport toyota = report("2T1BURHE0JC012345", 2018, "Toyota", "Corolla", "LE", false);
        toyota.sellerPrice = 12000;
        toyota.mileage = 45000;
        toyota.issueCount = 2;
        toyota.unlocked = true;
        toyota.createdAt = "2018-03-01T09:00:00.000Z";
        toyota.carProfile.dtcRecord = new DtcRecord.Builder().codes(Arrays.asList("P0300", "P0171")).build();
        toyota.save();
        // The Ford report is archived, so it must show only under the Archived tab.
        report("1FTFW1ET5DFC10312", 2013, "Ford", "F-150", "XLT", true).save();
        // The offline report shows on the Checked tab as date Jul 14 with problem 1.
        localReport();

        MainActivity activity = logIn();

        String checked = Host.screen(activity);
        // 12000 shows as $12,000, and the model line joins model and trim with a space.
        assertTrue(checked, checked.contains("year: 2018\nmake: Toyota\nmodel: Corolla LE\nmedal: \n"
                + "price: $12,000\nmileage: 45000 mi\n-: Issues\nproblem: 2\n"));
        assertTrue(checked, checked.contains("year: 2003\nmake: Honda\nmodel: \nsample: Sample\n")
                && checked.indexOf("Honda") < checked.indexOf("Toyota")); // the sample is newer
        assertTrue(checked, checked.contains("year: 2017\ndate: Jul 14\n") && checked.contains("problem: 1\n"));
        assertFalse(checked, checked.contains("Ford"));
        Host.click(activity, "Archived");
        String archived = Host.screen(activity);
        assertTrue(archived, archived.contains("year: 2013\nmake: Ford\nmodel: F-150 XLT\n") && !archived.contains("Toyota"));
    }

    @Test
    public void deletingAnOfflineReportRemovesOnlyItsRow() {
        // With at most one local report, Home recovers the user's reports from the backend.
        backendWithUser().addReport(EMAIL, "JM1BL1SF7A1234567");
        // A single local report beside the recovered Mazda gives two rows, so the delete can be
        // seen to spare the other one.
        localReport();
        MainActivity activity = logIn();
        assertTrue(Host.screen(activity), Host.screen(activity).contains("year: 2010\nmake: Mazda\n"));

        View row = Host.find(activity, "date");
        // The date label sits inside the local report's row. Walking up its parents finds that
        // row, so the arrow tapped is its own and not another row's.
        while (!(row instanceof HomeCheckedItemLocalReportView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.arrow_down).performClick();
        // Settling lets the menu open before Delete is tapped.
        Host.settle();
        Host.click(activity, "Delete");

        String screen = Host.screen(activity);
        assertTrue(screen, screen.contains("make: Mazda") && !screen.contains("date:"));
        // The local database must hold no LocalReport afterwards, not just a hidden row.
        assertEquals(0, SQLite.selectCountOf().from(LocalReport.class).count());
    }

    private static BackendServer backendWithUser() {
        BackendServer server = Host.startBackend();
        server.addUser(EMAIL, "secret12", "Ann");
        return server;
    }

    /** Logs in through the login form, which stores the user and goes to Home. */
    private static MainActivity logIn() {
        MainActivity activity = Host.launch(null).get();
        Host.click(activity, "action_login");
        Host.type(activity, "email", EMAIL);
        Host.type(activity, "password", "secret12");
        Host.click(activity, "login");
        // Home's start-up work talks to the backend from background threads.
        Host.settle();
        return activity;
    }

    /**
     * Builds an unsaved report whose car profile carries the same VIN. Callers set more fields and
     * call save themselves.
     */
    private static AutoReport report(String vin, int year, String make, String model, String trim, boolean archived) {
        AutoReport report = new AutoReport();
        report.vin = vin;
        report.year = year;
        report.make = make;
        report.model = model;
        report.trim = trim;
        report.archived = archived;
        report.carProfile = new CarProfile();
        report.carProfile.vin = vin;
        return report;
    }

    /** An offline test drive of 2017-07-14 12:00 UTC that read one trouble code. */
    private static void localReport() {
        LocalReport report = new LocalReport();
        report.date = "1500033600000";
        report.dtcRecord = new DtcRecord.Builder().codes(Arrays.asList("P0300")).build();
        report.save();
    }
}
