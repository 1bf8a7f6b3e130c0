/*
 * Builds a status-bar notification titled from a fixed string resource and filled with the given
 * message resource. Tapping it opens MainActivity with the go_to_notification_center extra set to
 * true and dismisses the notification.
 */
package tw.alnonia.ai.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.squareup.phrase.Phrase;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.MainActivity;

public class SystemNotifications {

    private SystemNotifications() {
    }

    public static void showNotification(Context context, NotificationManager notifyManager, int messageResId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("go_to_notification_center", true);
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 123, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String title = context.getString(R.string.log_manual);
        // The message resource goes through Phrase with no keys supplied.
        CharSequence message = Phrase.from(context.getResources(), messageResId).format();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setColor(ContextCompat.getColor(context, R.color.app_primary_color))
                .setSmallIcon(R.drawable.ic_led_green)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // A fixed id means each call replaces the notification already shown instead of adding
        // another.
        notifyManager.notify(293514, notification);
    }
}
