/*
 * Serves the notification screens from the local Notification table and keeps that table filled
 * from the backend. Queries order rows by id, highest first for the list and for the newest row.
 * updateNotifications reads the newest cached id so it asks only for newer messages, then saves
 * what comes back. A separate SharedPreferences flag, on by default, records whether notifications
 * are enabled.
 */
package tw.alnonia.ai.data.api.model;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.raizlabs.android.dbflow.list.FlowCursorList;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.util.async.Async;

import tw.alnonia.ai.data.api.BackendService;

/**
 * The notifications of the backend's notification center, cached on the device newest first, and
 * whether they are also announced in the status bar.
 */
@Singleton
public class NotificationHelper {
    /**
     * Stored in the injected SharedPreferences, the same "auto" file as the other app preferences.
     */
    private static final String ENABLED_KEY = "notifications_enabled";

    private final Application application;
    private final BackendService backend;
    private final SharedPreferences preferences;

    @Inject
    public NotificationHelper(Application application, BackendService backend, SharedPreferences preferences) {
        this.application = application;
        this.backend = backend;
        this.preferences = preferences;
    }

    public FlowCursorList<Notification> getNotificationList() {
        // The where() without conditions selects every row; the ids are the server's, so
        // descending id puts the highest server id first.
        return SQLite.select().from(Notification.class)
                .where().orderBy(OrderBy.fromProperty(Notification_Table.idProperty).descending())
                .queryCursorList();
    }

    /**
     * The newest cached notification, or null.
     */
    public Notification getFirstNotification() {
        return SQLite.select().from(Notification.class)
                .where().orderBy(OrderBy.fromProperty(Notification_Table.idProperty).descending())
                .querySingle();
    }

    /**
     * The oldest cached notification, or null.
     */
    public Notification getLastNotification() {
        return SQLite.select().from(Notification.class)
                .where().orderBy(OrderBy.fromProperty(Notification_Table.idProperty))
                .querySingle();
    }

    public Observable<Long> loadUnreadCount() {
        return Async.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // Runs on the io scheduler, so subscribers get the count off their own thread; an
                // empty table gives 0.
                return SQLite.selectCountOf().from(Notification.class)
                        .where(Notification_Table.readProperty.eq(false))
                        .count();
            }
        }, Schedulers.io());
    }

    /**
     * Fetches the notifications newer than the newest cached one (the first page when none is
     * cached) and caches them; emits once when done.
     */
    public Observable<Void> updateNotifications() {
        // Read when this method is called, not when the result is subscribed, so the newest id is
        // fixed at call time.
        Notification first = getFirstNotification();
        return (first != null ? backend.notificaions(1, 10, first.id) : backend.notificaions(1, 10))
                .map(new Func1<Notifications, Void>() {
                    @Override
                    public Void call(Notifications notifications) {
                        // Caches the fetched page inside map, so the save runs on the thread the
                        // backend result arrives on; the emitted null only signals that it
                        // finished.
                        notifications.save();
                        return null;
                    }
                });
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public boolean isEnabled() {
        // Returns true when the key was never written.
        return preferences.getBoolean(ENABLED_KEY, true);
    }

    public void setEnabled(boolean enabled) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean(ENABLED_KEY, enabled).apply();
    }
}
