/*
 * Builds the VIN-mismatch warning from the stored report's title and both VINs. It then shows the
 * warning as a confirmation dialog, whose Boolean answer becomes the stream's next value.
 */
package tw.alnonia.ai.ui.view;

import com.squareup.phrase.Phrase;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.AutoReport;

class DrivingView$13 implements Func1<AutoReport, Observable<Boolean>> {
  final DrivingView view;
  final String reportVin;
  final String obdVin;

  DrivingView$13(DrivingView view, String reportVin, String obdVin) {
    this.view = view;
    this.reportVin = reportVin;
    this.obdVin = obdVin;
  }

  @Override
  public Observable<Boolean> call(AutoReport report) {
    // Phrase fills named placeholders in the string resource, so the keys car_info, report_vin and
    // obd_vin must match that resource.
    String s = Phrase.from(view.getContext(), R.string.alert_fraud_vin_detected_message)
        .put("car_info", report.getTitle())
        .put("report_vin", reportVin)
        .put("obd_vin", obdVin)
        .format()
        .toString();
    return view.dialogHelper.confirmDialog(view.getContext(), R.string.alert_fraud_vin_detected_title, s);
  }
}
