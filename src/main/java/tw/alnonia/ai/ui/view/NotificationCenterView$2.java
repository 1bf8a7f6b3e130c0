/*
 * Load-more listener: it shows the loading footer, then requests notifications with the id from
 * getLastNotification, saving the batch in doOnNext before the main-thread observer updates the
 * list.
 */
package tw.alnonia.ai.ui.view;

import rx.android.schedulers.AndroidSchedulers;

import tw.alnonia.ai.data.api.model.Notification;
import tw.alnonia.ai.ui.misc.RefreshLayout;

class NotificationCenterView$2
  implements RefreshLayout.OnLoadListener
{
  final NotificationCenterView view;

  NotificationCenterView$2(NotificationCenterView view)
  {
    this.view = view;
  }
  
  @Override
  public void onLoadMore()
  {
    this.view.showLoadingFooter();
    Notification notification = this.view.notificationHelper.getLastNotification();
    // When no stored notification is returned, no request is sent.
    if (notification != null) {
      this.view.services.getBackend().notificaions(1, 10, notification.id, true)
          .doOnNext(new NotificationCenterView$2$2(this))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new NotificationCenterView$2$1(this));
    }
  }
}
