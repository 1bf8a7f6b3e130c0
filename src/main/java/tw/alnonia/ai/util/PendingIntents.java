package tw.alnonia.ai.util;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PendingIntents {
    private PendingIntents() {
    }

    /**
     * A broadcast to the given receiver. The same request code and receiver give the same
     * PendingIntent, so an alarm set with it replaces (or cancels) the earlier one.
     */
    public static PendingIntent createBroadcastIntent(Context context, int requestCode,
            Class<? extends BroadcastReceiver> receiver) {
        Intent intent = new Intent(context, receiver);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
