/*
 * Callable run on the I/O scheduler when no VIN is known. It gives the view an archived, empty
 * local report dated with the current epoch milliseconds as text, then reports success.
 */
package tw.alnonia.ai.ui.view;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import tw.alnonia.ai.data.api.model.LocalReport;
import tw.alnonia.ai.data.api.model.ObdRecord;
import tw.alnonia.ai.data.api.model.ObdRecords;

class DrivingView$14 implements Callable<Boolean> {
  final DrivingView view;

  DrivingView$14(DrivingView view) {
    this.view = view;
  }

  @Override
  public Boolean call() {
    LocalReport report = new LocalReport();
    report.date = String.valueOf(System.currentTimeMillis());
    report.archived = true;
    report.obdRecords = new ObdRecords(new ArrayList<ObdRecord>());
    view.setLocalReport(report);
    return true;
  }
}
