/*
 * Tracks an AddCar event of type TestDrive for a report made by converting the local report, with
 * its VIN, make, model, trim and year (as text). The report is returned unchanged.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Func1;

import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.util.TrackEvents;

class DrivingView$25$1 implements Func1<AutoReport, AutoReport> {
  final DrivingView$25 parent;

  DrivingView$25$1(DrivingView$25 parent) {
    this.parent = parent;
  }

  @Override
  public AutoReport call(AutoReport report) {
    TrackEvents.builder(parent.view.mixpanel)
        .event(TrackEvent.AddCar)
        .put("Type", "TestDrive")
        .put("Vin", report.vin)
        .put("Make", report.make)
        .put("Year", String.valueOf(report.year))
        .put("Model", report.model)
        .put("Trim", report.trim)
        .track();
    return report;
  }
}
