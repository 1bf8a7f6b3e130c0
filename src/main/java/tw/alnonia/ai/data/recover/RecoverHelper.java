/*
 * Chooses and starts a recovery path for the user's reports. resolveState sets the shared state
 * field, reportLoader fetches the report list from the backend and ignores its Integer input, and
 * recoverFunction reads state only when its function is called. resolveState must therefore run
 * first; with state still null, the comparison in recoverFunction throws on unboxing.
 */
package tw.alnonia.ai.data.recover;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReports;
import tw.alnonia.ai.util.Services;

@Singleton
public class RecoverHelper {
    Integer             state;
    Services            services;
    AutoReportRecoverHelper autoReportRecoverHelper;
    DbUpdateHelper      dbUpdateHelper;

    @Inject
    public RecoverHelper(Services services,
                         AutoReportRecoverHelper autoReportRecoverHelper,
                         DbUpdateHelper dbUpdateHelper) {
        this.services = services;
        this.autoReportRecoverHelper = autoReportRecoverHelper;
        this.dbUpdateHelper = dbUpdateHelper;
    }

    // 2: nothing to recover, 1: a database update is pending, 0: reload the reports' profiles
    public Integer resolveState(AutoReports reports) {
        // Zero or one report counts as nothing to recover, and any pending update is dropped.
        if (reports == null || reports.reports.size() <= 1) {
            state = 2;
            dbUpdateHelper.clearUpdates();
        } else if (dbUpdateHelper.needsUpdate()) {
            state = 1;
        } else {
            state = 0;
        }
        return state;
    }

    public Func1<Integer, List<AutoReport>> reportLoader() {
        return new Func1<Integer, List<AutoReport>>() {
            @Override
            public List<AutoReport> call(Integer integer) {
                // A synchronous backend call, run on whatever thread invokes the function.
                return services.getBackend().getReports().reports;
            }
        };
    }

    public Func1<List<AutoReport>, Observable<Integer>> recoverFunction() {
        return new Func1<List<AutoReport>, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(List<AutoReport> reports) {
                // Both state 0 and state 2 fall through to the report recovery.
                if (state == 1) {
                    return dbUpdateHelper.createUpdater().call(reports);
                } else
                    return autoReportRecoverHelper.call(reports);
            }
        };
    }
}
