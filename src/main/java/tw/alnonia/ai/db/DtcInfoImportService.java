/*
 * Loads the bundled JSON trouble-code library into the DtcInfo table. processIntent reads the raw
 * resource; when its DTC_LEVEL is above the stored preference, the table is emptied, each code
 * section is queued for saving and the new level is recorded. Each section has its own try, so a
 * missing or malformed one is logged and skipped while the others still load. The level is
 * recorded even when some sections fail. Dagger fills the preference field through the module
 * returned by getModules.
 */
package tw.alnonia.ai.db;

import android.content.Intent;

import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.runtime.TransactionManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.DtcLibrary;
import tw.alnonia.ai.data.prefs.IntPreference;
import tw.alnonia.ai.service.InjectedService;

public class DtcInfoImportService extends InjectedService {
    @Inject @DtcLibrary
    IntPreference previousDtcLibraryLevel;

    public DtcInfoImportService() {
        super(DtcInfoImportService.class.getSimpleName());
    }

    private void importDtcFile(int resourceId) {
        JsonObject rootObject = null;
        BufferedReader br = null;
        try {
            // The stream is closed through br in the finally block; a read or parse failure leaves
            // rootObject null.
            InputStream dtcCodesFile = getResources().openRawResource(resourceId);
            br = new BufferedReader(new InputStreamReader(dtcCodesFile));
            rootObject = new JsonParser().parse(br).getAsJsonObject();
        } catch (Exception e) {
            Timber.w(e, "Failed to load dtc file");
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Timber.w(e, "Failed to close dtc file");
                }
            }
        }

        // With rootObject null, nothing is deleted or imported and the stored level is unchanged.
        if (null != rootObject) {
            // check if the current database code library is out of date
            int dtcLibraryLevel;
            try {
                // A missing or non-integer DTC_LEVEL throws and returns before the table is
                // touched. An equal or lower level also returns, so with 2 stored a file at level
                // 3 is imported while one at level 2 is not.
                dtcLibraryLevel = rootObject.get("DTC_LEVEL").getAsInt();
                if (dtcLibraryLevel <= previousDtcLibraryLevel.getValue()) {
                    return;
                }
            } catch (Exception e) {
                return;
            }

            // clean the DB
            try {
                // Emptying the table first keeps rows from the older level from staying beside the
                // new ones.
                Delete.table(DtcInfo.class, new SQLCondition[0]);
            } catch (Exception e) {
                // a failed cleanup does not stop the import
            }

            // Start doing the import
            try {
                // Plain sections get a null category; C1_CODES_GM rows get "GM", and P1_CODES rows
                // get the keys of that table.
                importCodes(rootObject, "P_CODES", null);
            } catch (Exception e) {
                Timber.w(e, "Failed to load P_CODES");
            }

            try {
                importCategory(rootObject, "P1_CODES");
            } catch (Exception e) {
                Timber.w(e, "Failed to load P1_CODES");
            }

            try {
                importCodes(rootObject, "B_CODES", null);
            } catch (Exception e) {
                Timber.w(e, "Failed to load B_CODES");
            }

            try {
                importCodes(rootObject, "C_CODES", null);
            } catch (Exception e) {
                Timber.w(e, "Failed to load C_CODES");
            }

            try {
                importCodes(rootObject, "C1_CODES_GM", "GM");
            } catch (Exception e) {
                Timber.w(e, "Failed to load C1_CODES_GM");
            }

            try {
                importCodes(rootObject, "U_CODES", null);
            } catch (Exception e) {
                Timber.w(e, "Failed to load U_CODES");
            }

            // record the level of the library we've imported
            previousDtcLibraryLevel.setValue(dtcLibraryLevel);
        }
    }

    private void importCategory(JsonObject rootObject, String tableName) {
        // Each entry maps a category key to the name of another top-level section, which is
        // imported with that key as its category. An exception in one entry skips the entries
        // after it.
        JsonObject categoryTable = rootObject.get(tableName).getAsJsonObject();

        for (Map.Entry<String, JsonElement> entry : categoryTable.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            importCodes(rootObject, value.getAsString(), key);
        }
    }

    private void importCodes(JsonObject rootObject, String tableName, String category) {
        // A missing section makes get return null, so getAsJsonObject throws and the caller's
        // catch logs it.
        JsonObject codeTable = rootObject.get(tableName).getAsJsonObject();

        List<DtcInfo> dtcInfoList = Lists.newArrayList();
        for (Map.Entry<String, JsonElement> entry : codeTable.entrySet()) {
            DtcInfo dtcInfo = new DtcInfo();
            // Keys become descriptions and values become codes, so each section is keyed by
            // description text.
            dtcInfo.description = entry.getKey();
            dtcInfo.code = entry.getValue().getAsString();
            dtcInfo.category = category;

            dtcInfoList.add(dtcInfo);
        }
        TransactionManager.getInstance().saveOnSaveQueue(dtcInfoList);
    }

    @Override
    protected void processIntent(Intent intent) {
        try {
            // The intent's contents are not read; each call attempts the import, and the level
            // check returns early when the library is current.
            importDtcFile(R.raw.dtc_codes_v2);
        } catch (Exception e) {
            Timber.d(e, "Failed to import dtc file to db.");
        }
    }

    @Override
    protected Object[] getModules() {
        // Returns one new DtcInfoImportService$Module, whose annotation adds it to AutoModule with
        // this service as its injection target.
        List<Object> modules = Lists.newArrayList();
        modules.add(new DtcInfoImportService$Module());
        return modules.toArray();
    }
}
