/*
 * Holder wrapping one NotificationCenterItemView. bind fills the view, then replaces its click
 * listener with one that captures the new notification, so a recycled view reports the
 * notification it currently shows.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;

import tw.alnonia.ai.data.api.model.Notification;

public final class NotificationCenterAdapter$ViewHolder extends RecyclerView.ViewHolder {

	final NotificationCenterAdapter adapter;
	public final NotificationCenterItemView notificationView;

	public NotificationCenterAdapter$ViewHolder(NotificationCenterAdapter adapter,
			NotificationCenterItemView notificationView) {
		super(notificationView);
		this.adapter = adapter;
		this.notificationView = notificationView;
	}

	public void bind(final Notification notification) {
		notificationView.bind(notification);

		// setOnClickListener replaces the previous listener, so a recycled view never keeps a
		// listener from an earlier row.
		notificationView.setOnClickListener(new NotificationCenterAdapter$ViewHolder$1(this, notification));
	}
}
