/*
 * RecyclerView adapter over a DBFlow cursor list of notifications, taken from NotificationHelper
 * when the adapter is built. Item count and items are read straight from the cursor. Each row
 * inflates a NotificationCenterItemView, and the holder binds it and routes clicks to the supplied
 * listener.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raizlabs.android.dbflow.list.FlowCursorList;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.Notification;
import tw.alnonia.ai.data.api.model.NotificationHelper;

public class NotificationCenterAdapter extends RecyclerView.Adapter {

	/**
	 * The cursor is the single data source; the count and the rows both change only after refresh
	 * re-queries it.
	 */
	private FlowCursorList<Notification> notifications;
	final NotificationCenterAdapter$ClickListener clickListener;

	public NotificationCenterAdapter(NotificationCenterAdapter$ClickListener clickListener, NotificationHelper notificationHelper) {
		this.clickListener = clickListener;
		this.notifications = notificationHelper.getNotificationList();
	}

	@Override public int getItemCount() {
		return this.notifications.getCount();
	}

	/**
	 * viewType is ignored because every row uses the same item layout.
	 */
	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

	@Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates
		// NotificationCenterAdapter$ViewHolder instances.
		bindHolder((NotificationCenterAdapter$ViewHolder) holder, position);
	}

	public NotificationCenterAdapter$ViewHolder createItemHolder(ViewGroup parent, int viewType) {
		// The root of view_notification_center_item must be a NotificationCenterItemView, or this
		// cast throws. Passing parent with attachToRoot false keeps the XML layout params and
		// leaves attaching to RecyclerView.
		NotificationCenterItemView notificationView = (NotificationCenterItemView) LayoutInflater.from(parent.getContext())
				.inflate(R.layout.view_notification_center_item, parent, false);
		return new NotificationCenterAdapter$ViewHolder(this, notificationView);
	}

	public void bindHolder(NotificationCenterAdapter$ViewHolder holder, int position) {
		// Reads the row at this position from the cursor, so position has to be below the getCount
		// value reported to RecyclerView.
		Notification notification = this.notifications.getItem(position);
		holder.bind(notification);
	}

	/**
	 * The cursor is reloaded before notifyDataSetChanged() is called, so rows saved since the last query, such as
	 * read flags, show up when rebound.
	 */
	public void refresh() {
		this.notifications.refresh();
		notifyDataSetChanged();
	}
}
