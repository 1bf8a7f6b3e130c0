/*
 * Zip combiner that waits for the intro step to finish and keeps only the VIN read from the OBD
 * adapter.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Func2;

class DrivingView$11 implements Func2<Void, String, String> {
  final DrivingView view;

  DrivingView$11(DrivingView view) {
    this.view = view;
  }

  @Override
  public String call(Void aVoid, String vin) {
    return vin;
  }
}
