/*
 * Handles the answer of the retry dialog. True tries to reconnect Bluetooth; false or an error
 * disconnects and goes to the OBD scan screen.
 */
package tw.alnonia.ai.ui.view;

import tw.alnonia.ai.data.rx.OneshotObserver;

class DrivingView$27 extends OneshotObserver<Boolean> {
  final DrivingView view;

  DrivingView$27(DrivingView view) {
    this.view = view;
  }

  @Override
  public void onNext(Boolean reconnect) {
    if (reconnect) {
      view.reconnectBluetooth();
    } else {
      view.goToObdScan();
    }
  }

  @Override
  public void onError(Throwable throwable) {
    view.goToObdScan();
  }
}
