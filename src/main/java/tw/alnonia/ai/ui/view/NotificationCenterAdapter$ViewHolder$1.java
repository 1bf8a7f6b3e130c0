/*
 * Click listener created on each bind. It captures the notification bound at that moment and
 * passes it, with the holder's item view, to the adapter's click listener.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import tw.alnonia.ai.data.api.model.Notification;

class NotificationCenterAdapter$ViewHolder$1 implements View.OnClickListener {

	final NotificationCenterAdapter$ViewHolder holder;
	final Notification notification;

	NotificationCenterAdapter$ViewHolder$1(NotificationCenterAdapter$ViewHolder holder, Notification notification) {
		this.holder = holder;
		this.notification = notification;
	}

	@Override public void onClick(View v) {
		holder.adapter.clickListener.onNotificationClick(holder.notificationView, notification);
	}
}
