/*
 * Handles each VIN emitted by the enter-VIN subject. It shows the progress dialog, then uploads
 * the item adapter's local report under that VIN and tracks the resulting report.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.AutoReport;

class DrivingView$25 implements Func1<String, Observable<AutoReport>> {
  final DrivingView view;
  final ProgressDialog dialog;

  DrivingView$25(DrivingView view, ProgressDialog dialog) {
    this.view = view;
    this.dialog = dialog;
  }

  @Override
  public Observable<AutoReport> call(String vin) {
    dialog.show();
    return view.converters.uploadReport(view.itemAdapter.getLocalReport(), vin)
        .map(new DrivingView$25$1(this));
  }
}
