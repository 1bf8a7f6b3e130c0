/*
 * Handles the result of a Bluetooth reconnect. The OBD adapter is reinitialized only when the
 * result is true and the helper still reports a connection. Otherwise, or on error, the retry
 * dialog returns, so the user can retry until they choose to scan.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.util.Dialogs;

class DrivingView$28 extends OneshotObserver<Boolean> {
  final DrivingView view;

  DrivingView$28(DrivingView view) {
    this.view = view;
  }

  @Override
  public void onNext(Boolean connected) {
    Dialogs.dismissQuietly(view.progressDialog);
    if (connected && view.btHelper.isConnected()) {
      view.reinitObdHelper();
    } else {
      view.showRetryDialog();
    }
  }

  @Override
  public void onError(Throwable throwable) {
    Timber.w(throwable, "Failed to re-connect to bluetooth device.");
    Dialogs.dismissQuietly(view.progressDialog);
    view.showRetryDialog();
  }
}
