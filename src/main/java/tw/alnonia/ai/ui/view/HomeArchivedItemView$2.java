/*
 * Turns each choice emitted by the unarchive picker into an observable of the updated report. It
 * records the button click, shows the progress dialog, and then chooses a path by the report's
 * VIN. A sample VIN is reloaded through the auto report helper and marked unarchived locally. Any
 * other VIN gets a backend patch that replaces archived with false, followed by a profile reload.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.Patch;
import tw.alnonia.ai.data.api.model.Patch.Path;
import tw.alnonia.ai.data.api.model.PatchOperationHelper;
import tw.alnonia.ai.util.Samples;
import tw.alnonia.ai.util.TrackEvents;

class HomeArchivedItemView$2 implements Func1<Integer, Observable<AutoReport>> {
    final HomeArchivedItemView view;
    final ProgressDialog dialog;
    final AutoReport report;

    HomeArchivedItemView$2(HomeArchivedItemView view, ProgressDialog progressDialog) {
        this.view = view;
        this.dialog = progressDialog;
        // The report is read once, when confirmUnarchive builds the chain, so a later setReport on
        // a reused row does not change which report this instance unarchives.
        this.report = view.report;
    }

    public Observable<AutoReport> unarchiveReport(Integer which) {
        TrackEvents.builder(this.view.mixpanel).track(TrackEvent.ClickAppButton).add("ButtonName", "Home Archived Screen: Unarchive Report").add("View", "Home Archived Screen").send();
        // doAfterTerminate in confirmUnarchive is the step that dismisses this dialog.
        this.dialog.show();
        Observable observable;
        if (Samples.isSampleVin(this.report.vin)) {
            observable = this.view.services.getAutoReportHelper().asyncLoadProfileForAutoReport(this.report.vin).map(new HomeArchivedItemView$2$1(this));
        } else {
            PatchOperationHelper helper = new PatchOperationHelper();
            helper.addBooleanOperation(Patch.Operation.REPLACE, Patch.Path.ARCHIVED, false);
            observable = this.view.services.getBackend().asyncPatchReports(this.report.vin, helper.getPatches()).flatMap(new HomeArchivedItemView$2$2(this));
        }
        return observable;
    }

    @Override
    public Observable<AutoReport> call(Integer which) {
        return unarchiveReport(which);
    }
}
