package tw.alnonia.ai.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.CarProfile;
import tw.alnonia.ai.data.api.model.CarProfileHelper;
import tw.alnonia.ai.data.api.model.SampleReport;

/**
 * The demo report that every user has: it is fetched from the backend and kept locally, and it
 * can be looked at but not test-driven or edited.
 */
public class Samples {
    private static final String SAMPLE_VIN = "1HGCM82633A004352";

    private Samples() {
    }

    public static boolean isSampleVin(String vin) {
        return SAMPLE_VIN.equals(vin);
    }

    public static void showSampleDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.sample_report_title)
                .setMessage(R.string.sample_report_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Stores the sample as a local report with its car profile. Archiving a sample stays local,
     * so a stored sample keeps its archived flag.
     */
    public static Observable<Void> fetchSampleReport(final Services services) {
        return services.getBackend().samples(SAMPLE_VIN)
                .map(new Func1<SampleReport, Void>() {
                    @Override
                    public Void call(SampleReport sample) {
                        CarProfile profile = CarProfileHelper.getOrCreate(sample.vin);
                        profile.attributes = services.getBackend().asyncGetBasicSpec(sample.vin)
                                .toBlocking().first();
                        profile.vinAudit = sample.history;
                        profile.edmunds = sample.reviews;
                        profile.ownershipCost = sample.costs;
                        profile.seller = sample.sellers;
                        profile.save();

                        AutoReport report = Gsons.getInstance()
                                .fromJson(Gsons.getInstance().toJsonTree(sample), AutoReport.class);
                        AutoReport stored = AutoReport.findByYear(sample.vin);
                        if (stored != null) {
                            report.archived = stored.archived;
                        }
                        report.carProfile = profile;
                        services.getAutoReportHelper().saveReport(report);
                        return null;
                    }
                });
    }
}
