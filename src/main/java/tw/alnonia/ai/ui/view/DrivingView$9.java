/*
 * Observer of the start-up chain in onAttachedToWindow.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.util.Buttons;
import tw.alnonia.ai.util.Dialogs;

class DrivingView$9 extends OneshotObserver<Boolean> {
  final DrivingView view;

  DrivingView$9(DrivingView view) {
    this.view = view;
  }

  @Override
  public void onNext(Boolean initialized) {
    Dialogs.dismissQuietly(view.progressDialog);
    Buttons.setInteractive(view.drivingStart, true);
    // False comes only from a declined VIN mismatch, because every report load emits true.
    if (!initialized) {
      view.goHome();
    }
  }

  @Override
  public void onError(Throwable throwable) {
    Timber.w(throwable, "Failed to initiate OBD adapter.");
    // initFailed stops DrivingView$18 from showing the initializing dialog on a later start-up of
    // this view.
    view.initFailed = true;
    Buttons.setInteractive(view.drivingStart, false);
    view.dismissDialogs();
    view.showError(throwable);
    view.goToObdScan();
  }
}
