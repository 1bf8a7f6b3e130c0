/*
 * Receives the stored VINs and opens the enter-VIN dialog with them, passing the subject that
 * DrivingView$25 listens on. If the VIN lookup fails it is only logged, so no dialog appears.
 */
package tw.alnonia.ai.ui.view;

import java.util.List;

import rx.subjects.PublishSubject;

import timber.log.Timber;

import tw.alnonia.ai.data.rx.OneshotObserver;

class DrivingView$26 extends OneshotObserver<List<String>> {
  final DrivingView view;
  final PublishSubject subject;

  DrivingView$26(DrivingView view, PublishSubject subject) {
    this.view = view;
    this.subject = subject;
  }

  @Override
  public void onNext(List<String> vinList) {
    view.dialogHelper.showEnterVinDialog(view.getContext(), subject, vinList);
  }

  @Override
  public void onError(Throwable throwable) {
    Timber.w(throwable, "Failed to get all vin numbers from database.");
  }
}
