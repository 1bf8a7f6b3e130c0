/*
 * Runs after the intro step and shows the initializing progress dialog, unless an earlier start-up
 * of this view has already failed.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Func1;

import tw.alnonia.ai.R;

class DrivingView$18 implements Func1<Void, Void> {
  final DrivingView view;

  DrivingView$18(DrivingView view) {
    this.view = view;
  }

  @Override
  public Void call(Void aVoid) {
    if (!view.initFailed) {
      view.showProgress(R.string.initializing);
    }
    return null;
  }
}
