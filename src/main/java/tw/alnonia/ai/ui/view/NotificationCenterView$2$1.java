/*
 * Main-thread observer for a load-more request. On success it redraws the list and ends loading;
 * on failure it logs and ends loading as if nothing more came back.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.Notifications;
import tw.alnonia.ai.data.rx.OneshotObserver;

class NotificationCenterView$2$1
  extends OneshotObserver
{
  final NotificationCenterView$2 parent;

  NotificationCenterView$2$1(NotificationCenterView$2 parent)
  {
    this.parent = parent;
  }
  
  public void handleNotifications(Notifications notifications)
  {
    this.parent.view.adapter.refresh();
    // A null or empty item list, for example size 0, passes true and removes the footer; a list of
    // size 3 passes false and keeps it.
    this.parent.view.updateFooter(notifications.items == null || notifications.items.size() == 0);
  }

  @Override
  public void onNext(Object o)
  {
    handleNotifications((Notifications) o);
  }
  
  @Override
  public void onError(Throwable e)
  {
    Timber.w(e, "Failed to get notifications.");
    this.parent.view.updateFooter(true);
  }
}
