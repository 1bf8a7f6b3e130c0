/*
 * Callback through which the adapter reports a click, with the clicked item view and its
 * notification.
 */
package tw.alnonia.ai.ui.view;

import tw.alnonia.ai.data.api.model.Notification;

public interface NotificationCenterAdapter$ClickListener {

	void onNotificationClick(NotificationCenterItemView itemView, Notification notification);
}
