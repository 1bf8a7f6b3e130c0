/*
 * Decides which report to load once the OBD adapter's VIN is known, by comparing it with the VIN
 * the driving path was opened with.
 */
package tw.alnonia.ai.ui.view;

import android.text.TextUtils;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.ObdVin;
import tw.alnonia.ai.util.TrackEvents;

class DrivingView$10 implements Func1<String, Observable<Boolean>> {
  final DrivingView view;
  final String reportVin;

  DrivingView$10(DrivingView view, String reportVin) {
    this.view = view;
    this.reportVin = reportVin;
  }

  @Override
  public Observable<Boolean> call(String obdVin) {
    Observable<Boolean> result;
    // When the path has no VIN, the report is loaded by the OBD VIN. If that VIN is also null,
    // loadReport creates a fresh local report.
    if (reportVin == null) {
      result = view.loadReport(obdVin);
    } else if (obdVin != null && !TextUtils.equals(reportVin, obdVin)) {
      // When both VINs are present and differ, the mismatch is queued for upload and tracked, and
      // the user must confirm before the path's report loads. A null OBD VIN falls through to the
      // last branch instead.
      view.uploadHelper.queueVin(reportVin, new ObdVin(obdVin));
      TrackEvents.builder(view.mixpanel)
          .event(TrackEvent.DetectFraudVin)
          .put("Vin", reportVin)
          .put("ObdVin", obdVin)
          .track();
      result = view.checkVinMismatch(reportVin, obdVin, view.services);
    } else {
      result = view.loadReport(reportVin);
    }
    return result;
  }
}
