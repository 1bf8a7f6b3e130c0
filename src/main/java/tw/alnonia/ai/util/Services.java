package tw.alnonia.ai.util;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.data.api.AutoReportHelper;
import tw.alnonia.ai.data.api.BackendService;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.PatchOperationHelper;
import tw.alnonia.ai.data.api.model.QueryError;
import tw.alnonia.ai.data.recover.AutoReportRecoverHelper;

/**
 * The backend and the local reports, and the steps that use both.
 */
@Singleton
public class Services {
    private final BackendService backend;
    private final AutoReportHelper autoReportHelper;

    @Inject
    public Services(BackendService backend, AutoReportHelper autoReportHelper) {
        this.backend = backend;
        this.autoReportHelper = autoReportHelper;
    }

    public BackendService getBackend() {
        return backend;
    }

    public AutoReportHelper getAutoReportHelper() {
        return autoReportHelper;
    }

    /**
     * Loads every part of the report's car profile from the backend, as a recovery does, and
     * emits the report with its profile attached and saved.
     */
    public Observable<AutoReport> loadReportProfile(final AutoReport report) {
        return new AutoReportRecoverHelper(this).call(Collections.singletonList(report))
                .map(new Func1<Integer, AutoReport>() {
                    @Override
                    public AutoReport call(Integer loaded) {
                        return report;
                    }
                });
    }

    /**
     * Sends the patches, then stores the report the backend answers; emits true when done.
     */
    public Observable<Boolean> patchReports(String vin, PatchOperationHelper helper) {
        return backend.asyncPatchReports(vin, helper.getPatches())
                .flatMap(new Func1<AutoReport, Observable<AutoReport>>() {
                    @Override
                    public Observable<AutoReport> call(AutoReport report) {
                        return loadReportProfile(report);
                    }
                })
                .map(new Func1<AutoReport, Boolean>() {
                    @Override
                    public Boolean call(AutoReport report) {
                        return true;
                    }
                });
    }

    /**
     * The error body of a failed backend call, or null when there is none.
     */
    public QueryError parseQueryError(Throwable e) {
        if (e instanceof RetrofitError && ((RetrofitError) e).getResponse() != null) {
            try {
                return (QueryError) ((RetrofitError) e).getBodyAs(QueryError.class);
            } catch (RuntimeException ignore) {
                // Not a query error body.
            }
        }
        return null;
    }
}
