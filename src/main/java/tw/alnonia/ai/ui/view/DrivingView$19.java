/*
 * Shows the intro dialog only on first use and otherwise emits and completes immediately.
 */
package tw.alnonia.ai.ui.view;

import rx.Observable;
import rx.Subscriber;

class DrivingView$19 implements Observable.OnSubscribe<Void> {
  final DrivingView view;

  DrivingView$19(DrivingView view) {
    this.view = view;
  }

  @Override
  public void call(Subscriber<? super Void> subscriber) {
    if (!view.introTestDrive.getValue()) {
      // The dialog is kept in alertDialog so dismissDialogs can close it. The preference is set as
      // soon as the dialog opens, not when it is dismissed.
      view.alertDialog = view.dialogHelper.showDismissableDialog(view.getContext(), new DrivingView$19$1(this, subscriber));
      view.introTestDrive.setValue(true);
    } else {
      subscriber.onNext(null);
      subscriber.onCompleted();
    }
  }
}
