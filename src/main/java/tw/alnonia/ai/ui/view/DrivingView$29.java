/*
 * Handles the result of reinitializing the adapter after a reconnect. Success resumes with
 * startDriving(false), so the elapsed time keeps counting, and the VIN value is not used. Failure
 * disables the start button, shows the error and goes to OBD scan.
 */
package tw.alnonia.ai.ui.view;

import android.support.design.widget.Snackbar;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.util.Buttons;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.Snackbars;

class DrivingView$29 extends OneshotObserver<String> {
  final DrivingView view;

  DrivingView$29(DrivingView view) {
    this.view = view;
  }

  @Override
  public void onNext(String rawVin) {
    Dialogs.dismissQuietly(view.progressDialog);
    view.startDriving(false);
  }

  @Override
  public void onError(Throwable throwable) {
    Timber.e("reInit obd helper fail");
    Dialogs.dismissQuietly(view.progressDialog);
    Snackbars.show(view, R.string.unknown_error, Snackbar.LENGTH_LONG);
    Buttons.setInteractive(view.drivingStart, false);
    view.showError(throwable);
    view.goToObdScan();
  }
}
