package tw.alnonia.ai.db;

import static org.junit.Assert.assertEquals;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.data.api.model.DtcCode;

/** J25: the bundled DTC library is imported once per level, and the codes are counted by system. */
@RunWith(AppTestRunner.class)
public class DtcInfoImportServiceTest {
    @Test
    public void bundledLibraryIsImportedOnceAndCountsCodesByMakeAndSystem() {
        Robolectric.buildIntentService(DtcInfoImportService.class).create().handleIntent();
        Delete.table(DtcInfo.class, DtcInfo_Table.codeProperty.eq("B0002"));
        Robolectric.buildIntentService(DtcInfoImportService.class).create().handleIntent();
        Attributes ford = new Attributes();
        ford.make = "Ford";

        DtcInfoHelper helper = new DtcInfoHelper(ford, Arrays.asList(new DtcCode("P0300", null),
                new DtcCode("P1000", null), new DtcCode("C1214", null), new DtcCode("U0100", null)));

        assertEquals(13, SQLite.selectCountOf().from(DtcInfo.class).count());
        assertEquals(2, helper.countPowertrainCodes());
        assertEquals(4, helper.countPowertrainGeneric());
        assertEquals(0, helper.countChassisCodes());
        assertEquals(1, helper.countNetworkCodes());
        assertEquals(2, helper.countNetworkGeneric());
    }
}
