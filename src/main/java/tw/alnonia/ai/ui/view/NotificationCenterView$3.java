/*
 * Main-thread observer for a pull-to-refresh request: on success it redraws the list, and on both
 * success and failure it stops the refresh spinner.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.Notifications;
import tw.alnonia.ai.data.rx.OneshotObserver;

class NotificationCenterView$3
  extends OneshotObserver
{
  final NotificationCenterView view;

  NotificationCenterView$3(NotificationCenterView view)
  {
    this.view = view;
  }
  
  public void onLoaded(Notifications notifications)
  {
    this.view.adapter.refresh();
    this.view.refreshLayout.setRefreshing(false);
  }

  @Override
  public void onNext(Object o)
  {
    onLoaded((Notifications) o);
  }
  
  @Override
  public void onError(Throwable e)
  {
    Timber.w(e, "Failed to get notifications.");
    // Without this call the spinner would keep running after a failed refresh.
    this.view.refreshLayout.setRefreshing(false);
  }
}
