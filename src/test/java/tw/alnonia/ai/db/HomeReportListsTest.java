package tw.alnonia.ai.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.list.FlowCursorList;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import tw.alnonia.ai.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReport_Table;

/** J8/J14: the Home tabs' lists, with the queries HomeCheckedAdapter and HomeArchivedAdapter build. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class HomeReportListsTest {

    @Before
    public void openDatabase() {
        FlowManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void checkedTabListsUnarchivedReportsNewestFirstAndArchivingMovesOne() {
        save("VIN00000000000OLD", "2016-01-05T10:00:00.000Z", false);
        save("VIN00000000000NEW", "2016-03-01T09:00:00.000Z", false);
        save("VIN0000000ARCHIVED", "2016-02-01T09:00:00.000Z", true);

        FlowCursorList<AutoReport> checked = SQLite.select(new IProperty[0])
                .from(AutoReport.class)
                .where(AutoReport_Table.archived.eq(false))
                .orderBy(OrderBy.fromProperty(AutoReport_Table.createdAt).descending())
                .queryCursorList();
        FlowCursorList<AutoReport> archived = SQLite.select()
                .from(AutoReport.class)
                .where(AutoReport_Table.archived.eq(true))
                .queryCursorList();

        assertEquals(2, checked.getCount());
        assertEquals("VIN00000000000NEW", checked.getItem(0).vin);
        assertEquals("VIN00000000000OLD", checked.getItem(1).vin);
        assertEquals(1, archived.getCount());
        assertEquals("VIN0000000ARCHIVED", archived.getItem(0).vin);

        AutoReport report = checked.getItem(0);
        report.archived = true;
        report.save();
        checked.refresh();
        archived.refresh();

        assertEquals(1, checked.getCount());
        assertEquals("VIN00000000000OLD", checked.getItem(0).vin);
        assertEquals(2, archived.getCount());
    }

    private static void save(String vin, String createdAt, boolean archived) {
        AutoReport report = new AutoReport();
        report.vin = vin;
        report.createdAt = createdAt;
        report.archived = archived;
        report.save();
    }
}
