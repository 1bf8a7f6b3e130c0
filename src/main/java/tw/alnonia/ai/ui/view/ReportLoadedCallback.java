/*
 * Runs when the report has loaded. It sets the toolbar title from the report, removes the unlock
 * button once the report is unlocked, and for a sample vin removes the offer, mileage and seller
 * buttons. An unlocked sample report therefore loses all four.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Action1;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.util.Samples;
import tw.alnonia.ai.util.Toolbars;

class ReportLoadedCallback implements Action1<AutoReport> {
  final AiReportView view;

  ReportLoadedCallback(AiReportView view) {
    this.view = view;
  }

  @Override public void call(AutoReport report) {
    Toolbars.setTitle(view, report.getTitle());
    if (report.unlocked) {
      view.fabMenu.removeMenuButton(view.unlock);
    }

    if (Samples.isSampleVin(report.vin)) {
      view.fabMenu.removeMenuButton(view.offer);
      view.fabMenu.removeMenuButton(view.mileage);
      view.fabMenu.removeMenuButton(view.seller);
    }
  }
}
