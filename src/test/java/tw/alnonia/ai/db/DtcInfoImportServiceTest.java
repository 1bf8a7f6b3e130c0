package tw.alnonia.ai.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.host.Host;

/** The bundled DTC library, which the app imports at its start, is imported once per level. */
@RunWith(AppTestRunner.class)
public class DtcInfoImportServiceTest {
    @Test
    public void aLaterStartLeavesAnImportedLevelAsItIs() {
        Host.runStartedServices();
        assertEquals(14, SQLite.selectCountOf().from(DtcInfo.class).count());
        Delete.table(DtcInfo.class, DtcInfo_Table.codeProperty.eq("B0002"));

        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, DtcInfoImportService.class)); // as the application's start does
        Host.runStartedServices();
        assertEquals(13, SQLite.selectCountOf().from(DtcInfo.class).count());
    }
}
