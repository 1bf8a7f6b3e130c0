/*
 * Handles the result of an archive request. On success it stores the updated report in the shared
 * report helper and asks both the archived and the checked home lists to refresh; on error it only
 * logs a warning.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.rx.OneshotObserver;

class HomeCheckedItemView$1 extends OneshotObserver<AutoReport>
{
  final HomeCheckedItemView view;

  HomeCheckedItemView$1(HomeCheckedItemView view)
  {
    this.view = view;
  }

  @Override
  public void onNext(AutoReport report)
  {
    this.view.services.getAutoReportHelper().updateReport(report);
    HomeArchivedView.postRefreshEvent();
    HomeCheckedView.postRefreshEvent();
  }

  @Override
  public void onError(Throwable e)
  {
    Timber.w(e, "Failed to mark the report archived.");
  }
}
