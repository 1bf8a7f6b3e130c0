/*
 * Side effect for a pull-to-refresh response: it saves each Notifications batch on the emitting
 * thread, before observeOn hands the batch to the main thread.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Action1;

import tw.alnonia.ai.data.api.model.Notifications;

class NotificationCenterView$4
  implements Action1
{
  final NotificationCenterView view;

  NotificationCenterView$4(NotificationCenterView view)
  {
    this.view = view;
  }
  
  public void handleRefreshed(Notifications notifications)
  {
    notifications.save();
  }
  
  @Override
  public void call(Object o)
  {
    handleRefreshed((Notifications) o);
  }
}
