/*
 * Dismiss listener of the first-run intro dialog. It emits one null and completes, which releases
 * the zip waiting on the intro step.
 */
package tw.alnonia.ai.ui.view;

import android.content.DialogInterface;

import rx.Subscriber;

class DrivingView$19$1 implements DialogInterface.OnDismissListener {
  final DrivingView$19 parent;
  final Subscriber subscriber;

  DrivingView$19$1(DrivingView$19 parent, Subscriber subscriber) {
    this.parent = parent;
    this.subscriber = subscriber;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    subscriber.onNext(null);
    subscriber.onCompleted();
  }
}
