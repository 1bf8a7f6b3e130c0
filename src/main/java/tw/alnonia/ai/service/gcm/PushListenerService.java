package tw.alnonia.ai.service.gcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

import javax.inject.Inject;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.api.model.NotificationHelper;
import tw.alnonia.ai.data.api.model.gcm.GcmMessage;
import tw.alnonia.ai.data.api.model.gcm.GcmMessageType;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.ui.view.NeedActivationDialog$DismissDialogEvent;
import tw.alnonia.ai.ui.view.NotificationCenterView$UpdateNotificationEvent;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.SystemNotifications;

/**
 * Receives the backend's push messages: each one is announced in the status bar and reloads the
 * notification center; an activation message also closes the activation dialog.
 */
public class PushListenerService extends GcmListenerService {
    @Inject NotificationHelper notificationHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        Injector.getObjectGraph(getApplicationContext()).inject(this);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        GcmMessage message = new GcmMessage.Builder().fromBundle(data).build();

        if (notificationHelper.isEnabled()) {
            SystemNotifications.showNotification(this, notificationHelper.getNotificationManager(),
                    R.string.notifications_received);
        }
        // The new notification is fetched into the cache first, so the badge and list show it.
        notificationHelper.updateNotifications().subscribe(new OneshotObserver<Void>() {
            @Override
            public void onNext(Void v) {
                EventBuses.getInstance().post(new NotificationCenterView$UpdateNotificationEvent());
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to update notifications.");
            }
        });
        if (message.messageType == GcmMessageType.ACTIVATION) {
            EventBuses.getInstance().post(new NeedActivationDialog$DismissDialogEvent());
        }
    }
}
