/*
 * Continues the drive chain with the prebuilt ECU monitor stream and ignores the null from the
 * previous step.
 */
package tw.alnonia.ai.ui.view;

import rx.Observable;
import rx.functions.Func1;

class DrivingView$5 implements Func1<Void, Observable<Void>> {
  final DrivingView view;
  final Observable next;

  DrivingView$5(DrivingView view, Observable next) {
    this.view = view;
    this.next = next;
  }

  @Override
  public Observable<Void> call(Void aVoid) {
    return next;
  }
}
