/*
 * Archives a sample report in memory by setting its archived flag and returning the same object,
 * with no backend call in this step.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.AutoReport;

class HomeCheckedItemView$2$1
  implements Func1<AutoReport, AutoReport>
{
  final HomeCheckedItemView$2 outer;

  HomeCheckedItemView$2$1(HomeCheckedItemView$2 outer)
  {
    this.outer = outer;
  }

  @Override
  public AutoReport call(AutoReport report)
  {
    report.archived = true;
    return report;
  }
}
