/*
 * One row of the notification center: it shows the message, a received time, and a light blue
 * background until the notification is read. The constructor injects Services and builds a UTC
 * parser for createdAt. onFinishInflate binds the child views, which bind needs. markRead sends
 * the read notice for the last bound notification and, on success, saves it and refreshes the
 * adapter.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.api.model.Notification;
import tw.alnonia.ai.data.api.model.NotificationRead;
import tw.alnonia.ai.util.Services;

public final class NotificationCenterItemView extends RelativeLayout {

	@Bind(R.id.notification_center_item_message) TextView message;
	@Bind(R.id.notification_center_item_time_received) TextView timeReceived;
	@Bind(R.id.notification_center_item_bg) FrameLayout bg;

	@Inject Services services;

	/**
	 * Parses createdAt as UTC with exactly six fraction digits; a string in any other shape makes
	 * bind throw a parse exception.
	 */
	private final DateTimeFormatter formatter;
	/**
	 * Last bound notification; while it is still null, markRead does nothing.
	 */
	private Notification notification;

	public NotificationCenterItemView(Context context) {
		this(context, null);
	}

	public NotificationCenterItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NotificationCenterItemView(Context context, AttributeSet attrs, int defStyleAttrs) {
		super(context, attrs, defStyleAttrs);
		if (!isInEditMode()) Injector.getObjectGraph(context).inject(this);
		formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")
				.withZone(ZoneOffset.UTC);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}

	public void bind(Notification notification) {
		this.notification = notification;
		message.setText(notification.message);
		showTime(notification);
		// The read flag alone decides the background: transparent when read, light blue when
		// unread.
		if (notification.read) {
			bg.setBackgroundColor(Color.TRANSPARENT);
		} else {
			bg.setBackgroundColor(getResources().getColor(R.color.md_light_blue_200));
		}
	}

	public void markRead(final NotificationCenterAdapter adapter) {
		if (notification != null) {
			services.getBackend().notified(notification.id, NotificationRead.create())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new NotificationCenterItemView$1(this, adapter));
		}
	}

	private void showTime(Notification notification) {
		// The time is parsed as UTC, then moved to the device zone, so the same-day check below
		// uses the local calendar day.
		final ZonedDateTime date = ZonedDateTime.parse(notification.createdAt, formatter)
				.withZoneSameInstant(ZoneId.systemDefault());
		final ZonedDateTime now = ZonedDateTime.now();
		// This local formatter shadows the field, which is only used for parsing.
		final DateTimeFormatter formatter;
		// Same year, month and day gives only the time, such as 14:05:09. Same year but another
		// day gives a short month and day. An earlier year adds the year. Locale.US keeps English
		// month abbreviations whatever the device locale.
		if (now.getYear() == date.getYear()) {
			if (now.getMonthValue() == date.getMonthValue() && now.getDayOfMonth() == date.getDayOfMonth()) {
				formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
			} else {
				formatter = DateTimeFormatter.ofPattern("LLL dd", Locale.US);
			}
		} else {
			formatter = DateTimeFormatter.ofPattern("LLL dd, yyyy", Locale.US);
		}
		timeReceived.setText(date.format(formatter));
	}
}
