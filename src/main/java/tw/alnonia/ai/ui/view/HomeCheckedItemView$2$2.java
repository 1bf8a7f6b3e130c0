/*
 * After the backend patch, swaps each emitted report for the observable from loadReportProfile, so
 * downstream observers receive whatever that call emits for the report.
 */
package tw.alnonia.ai.ui.view;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.AutoReport;

class HomeCheckedItemView$2$2
  implements Func1<AutoReport, Observable<AutoReport>>
{
  final HomeCheckedItemView$2 outer;

  HomeCheckedItemView$2$2(HomeCheckedItemView$2 outer)
  {
    this.outer = outer;
  }

  @Override
  public Observable<AutoReport> call(AutoReport report)
  {
    return this.outer.view.services.loadReportProfile(report);
  }
}
