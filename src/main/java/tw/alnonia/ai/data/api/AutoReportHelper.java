/*
 * Singleton access point for stored AutoReport rows. Reads are wrapped as Observables that run
 * their query Callable on Schedulers.io(), loadReport additionally moves delivery to the Android
 * main thread and hands results to a callback, and writes call save() on the report directly on
 * the caller's thread. Many public methods are aliases that delegate unchanged to getAllVins,
 * getReport, loadReport or saveReport.
 */
package tw.alnonia.ai.data.api;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.util.async.Async;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReports;

@Singleton
public class AutoReportHelper {

    @Inject AutoReportHelper() { /* no-op */ }

    public Observable<List<String>> getAllVins() {
        // The query runs on an io scheduler thread, so subscribers receive the list off the main
        // thread unless they add observeOn.
        return Async.fromCallable(new AutoReportHelper$3(this), Schedulers.io());
    }

    public Observable<AutoReport> getReport(final String vin) {
        // Emits null rather than erroring when no report has this vin.
        return Async.fromCallable(new AutoReportHelper$1(this, vin), Schedulers.io());
    }

    /**
     * Each of these delegates unchanged to getAllVins or getReport, so they share its threading
     * and null behaviour.
     */
    public Observable<List<String>> getAllVinNumbers() { return getAllVins(); }
    public Observable<AutoReport> findByVin(String vin) { return getReport(vin); }
    public Observable<AutoReport> findByYear(String vin) { return getReport(vin); }
    public Observable<AutoReport> observeReport(String vin) { return getReport(vin); }
    public Observable<AutoReport> asyncLoadProfileForAutoReport(String vin) { return getReport(vin); }

    public void loadReport(final String vin, final Action1<AutoReport> callback) {
        // observeOn moves the callback onto the main thread while the query itself stays on io;
        // errors are only logged by the observer.
        getReport(vin).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AutoReportHelper$2(this, vin, callback));
    }

    public void getAutoReport(String vin, Action1<AutoReport> callback) { loadReport(vin, callback); }

    public void saveReport(AutoReport report) {
        // Unlike the reads, the save runs synchronously on whatever thread calls it.
        report.save();
    }

    public void save(AutoReport report) { saveReport(report); }
    public void updateReport(AutoReport report) { saveReport(report); }
    // Saved at once, so the list refresh the caller posts next already sees it.
    public void asyncArchiveReport(AutoReport report) { saveReport(report); }

    public Observable<AutoReports> loadAutoReports() {
        // Loads the whole table in one query; the AutoReports wrapper is emitted once the query
        // completes.
        return Async.fromCallable(new AutoReportHelper$4(this), Schedulers.io());
    }
}
