/*
 * Turns a failed VIN read into a null VIN after logging a warning, so a missing VIN does not fail
 * the start-up zip.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Func1;

import timber.log.Timber;

class DrivingView$17$1 implements Func1<Throwable, String> {
  final DrivingView$17 parent;

  DrivingView$17$1(DrivingView$17 parent) {
    this.parent = parent;
  }

  @Override
  public String call(Throwable throwable) {
    Timber.w(throwable, "Failed to getVehicleIdentificationNumber");
    return null;
  }
}
