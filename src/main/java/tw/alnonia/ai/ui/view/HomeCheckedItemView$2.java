/*
 * Starts the archive request once the picker emits a choice. It records a tracking event, shows
 * the progress dialog, and returns the observable that archives the captured report. Sample
 * reports are read from the report helper and flagged as archived by HomeCheckedItemView$2$1. Any
 * other report gets a patch that replaces the archived field with true, and that result is then
 * passed through HomeCheckedItemView$2$2.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.Patch;
import tw.alnonia.ai.data.api.model.PatchOperationHelper;
import tw.alnonia.ai.util.Samples;
import tw.alnonia.ai.util.TrackEvents;

class HomeCheckedItemView$2
  implements Func1<Integer, Observable<AutoReport>>
{
  final HomeCheckedItemView view;
  final ProgressDialog dialog;
  final AutoReport report;

  HomeCheckedItemView$2(HomeCheckedItemView view, ProgressDialog dialog)
  {
    this.view = view;
    this.dialog = dialog;
    this.report = view.report;
  }

  @Override
  public Observable<AutoReport> call(Integer which)
  {
    TrackEvents.builder(this.view.mixpanel).event(TrackEvent.ClickAppButton).property("ButtonName", "Home Checked Screen: Archive Report").property("View", "Home Checked Screen").track();
    // The dialog is shown here, but its dismissal is attached in confirmArchive through
    // doAfterTerminate on the whole chain.
    this.dialog.show();
    Observable<AutoReport> observable;
    // The report is captured when the picker opens, so a rebind in between does not change which
    // report gets archived.
    if (Samples.isSampleVin(this.report.vin)) {
      observable = this.view.services.getAutoReportHelper().getReport(this.report.vin).map(new HomeCheckedItemView$2$1(this));
    } else {
      PatchOperationHelper operationHelper = new PatchOperationHelper();
      operationHelper.addBooleanOperation(Patch.Operation.REPLACE, Patch.Path.ARCHIVED, true);
      observable = this.view.services.getBackend().asyncPatchReports(this.report.vin, operationHelper.getPatches()).flatMap(new HomeCheckedItemView$2$2(this));
    }
    return observable;
  }
}
