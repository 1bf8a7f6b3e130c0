/*
 * Observer of the local-to-backend report conversion. It only logs failures at debug level,
 * because DrivingView$24 closes the dialog and navigates afterwards.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.rx.ErrorObserver;

class DrivingView$23 extends ErrorObserver<AutoReport> {
  final DrivingView view;

  DrivingView$23(DrivingView view) {
    this.view = view;
  }

  @Override
  public void onError(Throwable throwable) {
    Timber.d(throwable, "Failed to convert local report to auto report");
  }
}
