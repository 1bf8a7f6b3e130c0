package tw.alnonia.ai.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.list.FlowCursorList;
import com.raizlabs.android.dbflow.runtime.TransactionManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import tw.alnonia.ai.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.data.api.model.DtcCode;

/** J25/J19: codes stored as the import service stores them are split into troubled and checked. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class DtcInfoHelperTest {

    @Before
    public void openDatabase() {
        FlowManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void readCodesAreTroubledAndTheOtherPowertrainCodesChecked() {
        TransactionManager.getInstance().saveOnSaveQueue(Arrays.asList(
                dtcInfo("P0300", "Random misfire", null),
                dtcInfo("P0171", "System too lean", null),
                dtcInfo("P1456", "EVAP leak", "HONDA"),
                dtcInfo("P1456", "Fuel tank sensor", "GM")));
        Attributes honda = new Attributes();
        honda.make = "Honda";

        DtcInfoHelper helper = new DtcInfoHelper(honda, Arrays.asList(
                new DtcCode("P0300", null), new DtcCode("P1456", null), new DtcCode("P0999", null)));

        FlowCursorList<DtcInfo> troubled = helper.listPowertrainCodes();
        Set<String> troubledDescriptions = new HashSet<>();
        for (int i = 0; i < troubled.getCount(); i++) {
            troubledDescriptions.add(troubled.getItem(i).description);
        }
        assertEquals(new HashSet<>(Arrays.asList("Random misfire", "EVAP leak")), troubledDescriptions);
        FlowCursorList<DtcInfo> checked = helper.listPowertrainGeneric();
        assertEquals(1, checked.getCount());
        assertEquals("System too lean", checked.getItem(0).description);
    }

    private static DtcInfo dtcInfo(String code, String description, String category) {
        DtcInfo dtcInfo = new DtcInfo();
        dtcInfo.code = code;
        dtcInfo.description = description;
        dtcInfo.category = category;
        return dtcInfo;
    }
}
