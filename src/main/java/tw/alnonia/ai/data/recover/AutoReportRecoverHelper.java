/*
 * Rebuilds each report's car profile by fetching its parts again from the backend, then saves the
 * profile and the report. call turns a report list into an Observable that emits every report,
 * maps each one through recoverReport and emits 1 per report. Nothing runs until subscription, and
 * the blocking backend calls then run on the io scheduler.
 */
package tw.alnonia.ai.data.recover;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.CarProfile;
import tw.alnonia.ai.data.api.model.CarProfileHelper;
import tw.alnonia.ai.util.Services;

@Singleton
public class AutoReportRecoverHelper implements Func1<List<AutoReport>, Observable<Integer>> {
    private Services services;

    @Inject
    public AutoReportRecoverHelper(Services services) {
        this.services = services;
    }

    // Reloads every part of the report's car profile from the backend; a part that fails to load is skipped.
    private Integer recoverReport(AutoReport report) {
        // Parts whose fetch fails, or that are skipped, keep whatever value the existing profile
        // already had.
        CarProfile oldProfile = CarProfileHelper.getOrCreate(report.vin);

        try {
            // toBlocking().first() waits for the first emitted spec; an empty or failing stream
            // throws here, and the catch below swallows it.
            oldProfile.attributes = services.getBackend().asyncGetBasicSpec(report.vin).toBlocking().first();
        } catch (Exception e) {

        }
        try {
            // Histories, like ownership costs below, are fetched only for unlocked reports.
            if (report.unlocked) oldProfile.vinAudit = services.getBackend().getHistories(report.vin);
        } catch (Exception e) {

        }
        try {
            oldProfile.edmunds = services.getBackend().getReviews(report.vin);
        } catch (Exception e) {

        }
        try {
            oldProfile.dtcRecord = services.getBackend().dtcCodes(report.vin);
        } catch (Exception e) {

        }
        try {
            oldProfile.obdAvgRecord = services.getBackend().odbRecords(report.vin);
        } catch (Exception e) {

        }
        try {
            oldProfile.obdTest = services.getBackend().obdTests(report.vin);
        } catch (Exception e) {

        }
        try {
            oldProfile.seller = services.getBackend().seller(report.vin);
        } catch (Exception e) {

        }
        try {
            if (report.unlocked) oldProfile.ownershipCost = services.getBackend().costs(report.vin);
        } catch (Exception e) {

        }
        // Exceptions from the saves below are not caught, so they reach the mapping step.
        oldProfile.save();

        report.carProfile = oldProfile;
        services.getAutoReportHelper().saveReport(report);

        // The constant 1 means the number of emitted items equals the number of reports processed.
        return 1;
    }

    @Override
    public Observable<Integer> call(final List<AutoReport> reports) {

        // Emission is synchronous; an exception thrown in map goes to onError and stops the
        // remaining reports. An empty list completes with no items.
        return Observable
                .create(new Observable.OnSubscribe<AutoReport>() {
                    @Override
                    public void call(Subscriber<? super AutoReport> subscriber) {
                        for (AutoReport report : reports) {
                            subscriber.onNext(report);
                        }
                        subscriber.onCompleted();
                    }
                })
                .map(new Func1<AutoReport, Integer>() {
                    @Override
                    public Integer call(AutoReport report) {
                        return recoverReport(report);
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
