/*
 * Runs when the conversion ends, whether it succeeds or fails. It closes its progress dialog,
 * posts a refresh for the report analysis screen and returns home.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;

import rx.functions.Action0;

import tw.alnonia.ai.util.Dialogs;

class DrivingView$24 implements Action0 {
  final DrivingView view;
  final ProgressDialog dialog;

  DrivingView$24(DrivingView view, ProgressDialog dialog) {
    this.view = view;
    this.dialog = dialog;
  }

  @Override
  public void call() {
    Dialogs.dismissQuietly(dialog);
    AiReportAnalysisView.postRefreshEvent();
    view.goHome();
  }
}
