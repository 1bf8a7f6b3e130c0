package tw.alnonia.ai.ui.view;

import rx.functions.Func1;

/**
 * Passes the intro result through. The progress dialog is skipped after an earlier init failure.
 */
class DrivingView$18 implements Func1<Void, Void> {
  final DrivingView view;

  DrivingView$18(DrivingView view) {
    this.view = view;
  }

  @Override
  public Void call(Void aVoid) {
    if (!view.initFailed) {
      view.showProgress(2131165376);
    }
    return null;
  }
}
