/*
 * Turns a locally stored report into a server-side AutoReport for one car profile. The chain finds
 * or creates the remote report. It stamps the profile id on every OBD and DTC item, then queues or
 * uploads each part. It reloads the report with its profile and copies the uploaded data into that
 * profile. Finally it saves both and deletes the local report.
 */
package tw.alnonia.ai.util;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReportCreation;
import tw.alnonia.ai.data.api.model.CarProfile;
import tw.alnonia.ai.data.api.model.DtcRecords;
import tw.alnonia.ai.data.api.model.LocalReport;
import tw.alnonia.ai.data.api.model.ObdRecord;
import tw.alnonia.ai.data.api.model.ObdTest;
import tw.alnonia.ai.service.upload.UploadHelper;

@Singleton
public class Converters {

    Services services;

    UploadHelper uploadHelper;

    @Inject
    public Converters(Services services,
                      UploadHelper uploadHelper) {
        this.services = services;
        this.uploadHelper = uploadHelper;
    }

    /**
     * Errors from findByYear or loadReportProfile, or exceptions thrown inside the steps, end the
     * stream with an error. In that case the final step never runs and the local report is kept.
     */
    public Observable<AutoReport> uploadReport(final LocalReport report, final String carProfileId) {
        return services.getAutoReportHelper()
                .findByYear(carProfileId)
                .map(new Func1<AutoReport, AutoReport>() {
                    @Override
                    public AutoReport call(AutoReport autoReport) {
                        // A null result means this profile has no report yet. The report is then
                        // created on the backend with a blocking call inside the map.
                        if (autoReport == null) {
                            autoReport = services.getBackend().createReports(
                                    new AutoReportCreation(carProfileId));
                        }
                        return autoReport;
                    }
                })
                .flatMap(new Func1<AutoReport, Observable<AutoReport>>() {
                    @Override
                    public Observable<AutoReport> call(AutoReport autoReport) {
                        // The id must be set before anything is queued or uploaded, so that each
                        // queued or sent item carries it.
                        report.obdTest.carProfileId = carProfileId;
                        report.dtcRecord.carProfileId = carProfileId;

                        for (ObdRecord record : report.obdRecords.records) {
                            record.carProfileId = carProfileId;
                        }

                        uploadHelper.queueObdRecords(report.obdRecords);

                        try {
                            services.getBackend().uploadObdTests(carProfileId, report.obdTest);
                        } catch (Exception e) {
                            // a failed upload is queued and retried, as a test drive's is
                            uploadHelper.queueObdTest(new ObdTest(report.obdTest.monitors, carProfileId));
                        }

                        try {
                            // On success the local DTC record is replaced by the backend's
                            // response, and that response is what gets stored on the car profile.
                            // On failure the local record stays.
                            report.dtcRecord = services.getBackend().uploadDtcCodes(carProfileId, new DtcRecords(report.dtcRecord));
                        } catch (Exception e) {
                            // a failed upload is queued and retried, as a test drive's is
                            uploadHelper.queueDtcRecords(new DtcRecords(report.dtcRecord));
                        }

                        // The loaded report must have carProfile set, because the next step reads
                        // it without a null check.
                        return services.loadReportProfile(autoReport);
                    }
                })
                .map(new Func1<AutoReport, AutoReport>() {
                    @Override
                    public AutoReport call(AutoReport autoReport) {
                        CarProfile carProfile = autoReport.carProfile;

                        // Copies the average record, the test and the DTC record as they stand
                        // after the uploads. The DTC record may be the server copy.
                        carProfile.obdAvgRecord = report.obdAvgRecord;
                        carProfile.obdTest = report.obdTest;
                        carProfile.dtcRecord = report.dtcRecord;

                        carProfile.save();

                        services.getAutoReportHelper().save(autoReport);

                        // The local report is deleted last. If either save throws, it survives and
                        // can be uploaded again.
                        report.delete();

                        return autoReport;
                    }
                });
    }
}
