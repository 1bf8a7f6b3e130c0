/*
 * The push service's side of a GCM message (Google Cloud Messaging can't be had here): hands a
 * message to the app's service that takes com.google.android.c2dm.intent.RECEIVE, as Google Play
 * services would, with the message's data fields as the intent's extras.
 */
package tw.alnonia.ai.host;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class Push {
    private Push() {
    }

    /** Delivers a message with the data fields type (a GcmMessageType code), uid and body. */
    public static void deliver(int type, long uid, String body) throws ClassNotFoundException {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("from", "gcm").putExtra("type", String.valueOf(type))
                .putExtra("uid", String.valueOf(uid)).putExtra("body", body);
        ResolveInfo receiver = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(intent, 0).get(0);
        Class<? extends Service> service =
                Class.forName(receiver.serviceInfo.name).asSubclass(Service.class);
        Robolectric.buildService(service, intent).create().startCommand(0, 1).destroy();
        Host.settle();
    }
}
