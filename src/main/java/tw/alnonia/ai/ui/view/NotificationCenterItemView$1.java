/*
 * Observer for the mark-read request. For the returned notification it saves the notification
 * locally and refreshes the adapter, so the row's background changes. Errors during saving or
 * refreshing are swallowed; request errors are logged.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.Notification;
import tw.alnonia.ai.data.rx.OneshotObserver;

class NotificationCenterItemView$1 extends OneshotObserver {

	final NotificationCenterItemView view;
	final NotificationCenterAdapter adapter;

	NotificationCenterItemView$1(NotificationCenterItemView view, NotificationCenterAdapter adapter) {
		this.view = view;
		this.adapter = adapter;
	}

	public void onNotificationRead(Notification notification) {
		try {
			// The save comes before refresh so that the re-queried cursor already contains the
			// updated read flag.
			notification.save();
			adapter.refresh();
		} catch (Exception e) {
			// Ignored; the list is left as it is.
		}
	}

	@Override public void onNext(Object o) {
		onNotificationRead((Notification) o);
	}

	@Override public void onError(Throwable throwable) {
		Timber.w(throwable, "Failed to make the notification read.");
	}
}
