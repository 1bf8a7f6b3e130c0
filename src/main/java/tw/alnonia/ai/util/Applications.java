/*
 * Opens pages outside the app through a view intent. FLAG_ACTIVITY_NEW_TASK lets any context start
 * it, not just an activity. The store page and the fixed site pages all go through openUrl.
 */
package tw.alnonia.ai.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens pages outside the app.
 */
public class Applications {
    /**
     * The base for the fixed site pages; each opener appends its own path to it.
     */
    private static final String WEB_HOST = "https://www.service.example";

    private Applications() {
    }

    /**
     * This is the release build.
     */
    public static boolean isRelease() {
        return true;
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when no installed app can handle the URL.
        context.startActivity(intent);
    }

    /**
     * The app's page in the store, where a newer version can be installed.
     */
    public static void openExternal(Context context) {
        // The store link is built from the package name of the running app.
        openUrl(context, "market://details?id=" + context.getPackageName());
    }

    public static void openTermsOfService(Context context) {
        openUrl(context, WEB_HOST + "/terms");
    }

    public static void openPrivacyPolicy(Context context) {
        openUrl(context, WEB_HOST + "/privacy");
    }

    public static void showObdLearnMore(Context context) {
        openUrl(context, WEB_HOST + "/obd");
    }

    public static void openObdIntro(Context context) {
        openUrl(context, WEB_HOST + "/obd/intro");
    }
}
