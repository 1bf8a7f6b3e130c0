/*
 * Handles the answer of the give-up dialog. Only a confirmation ends the drive, and it passes
 * intended false, so no report conversion is offered.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.data.rx.OneshotObserver;

class DrivingView$8 extends OneshotObserver<Boolean> {
  final DrivingView view;

  DrivingView$8(DrivingView view) {
    this.view = view;
  }

  @Override
  public void onNext(Boolean confirmed) {
    if (confirmed) {
      view.finishDriving(false);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    Timber.d(throwable, "Failed to quitDrivingView");
  }
}
