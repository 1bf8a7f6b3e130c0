/*
 * Side effect for a load-more response: it persists each received Notifications batch via save
 * before the batch reaches the main-thread observer.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Action1;

import tw.alnonia.ai.data.api.model.Notifications;

class NotificationCenterView$2$2
  implements Action1
{
  final NotificationCenterView$2 parent;

  NotificationCenterView$2$2(NotificationCenterView$2 parent)
  {
    this.parent = parent;
  }
  
  public void handleLoaded(Notifications notifications)
  {
    notifications.save();
  }
  
  @Override
  public void call(Object o)
  {
    handleLoaded((Notifications) o);
  }
}
