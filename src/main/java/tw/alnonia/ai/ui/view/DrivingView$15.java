/*
 * Last step of loading by VIN: wraps the found or newly created report in a new item adapter and
 * returns true.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.AutoReport;

class DrivingView$15 implements Func1<AutoReport, Boolean> {
  final DrivingView view;

  DrivingView$15(DrivingView view) {
    this.view = view;
  }

  @Override
  public Boolean call(AutoReport report) {
    view.setAutoReport(report);
    return true;
  }
}
