/*
 * Pull-to-refresh listener: each swipe-down gesture reloads notifications by calling
 * loadNotifications on the owning view.
 */
package tw.alnonia.ai.ui.view;

import android.support.v4.widget.SwipeRefreshLayout;

class NotificationCenterView$1
  implements SwipeRefreshLayout.OnRefreshListener
{
  final NotificationCenterView view;

  NotificationCenterView$1(NotificationCenterView view)
  {
    this.view = view;
  }
  
  @Override
  public void onRefresh()
  {
    this.view.loadNotifications();
  }
}
