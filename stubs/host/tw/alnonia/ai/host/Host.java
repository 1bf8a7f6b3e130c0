/*
 * The host's part of running the app here: Robolectric stands in for Android. It starts the
 * backend stand-in and points the app at it, launches MainActivity with the launcher intent as
 * Android would, runs the main looper, and reads the screen back as text.
 */
package tw.alnonia.ai.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.alnonia.ai.host.server.BackendServer;
import tw.alnonia.ai.ui.MainActivity;

public final class Host {
    private Host() {
    }

    /** Starts the backend stand-in and points the app's endpoint setting at it. */
    public static BackendServer startBackend() {
        BackendServer server = BackendServer.start();
        System.setProperty("tw.alnonia.ai.endpoint", server.url());
        return server;
    }

    /** Launches MainActivity with the launcher intent (or the given one) and lets it settle. */
    public static ActivityController<MainActivity> launch(Intent intent) {
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller;
    }

    /**
     * Runs the main looper for about three seconds of app time, giving background work real time
     * to post its results.
     */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The topmost window's root view: an open dialog's, else the activity's. */
    public static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** Each shown view with an id or a text, as "id-name: text", top to bottom. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        print(activity.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                out.append("-- dialog --\n");
                print(dialog.getWindow().getDecorView(), out);
            }
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("-- toast: ").append(toast).append('\n');
        }
        return out.toString();
    }

    private static void print(View view, StringBuilder out) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        for (View v : views) {
            String id = idName(v);
            String text = v instanceof TextView ? ((TextView) v).getText().toString().trim().replace('\n', ' ') : "";
            if (v instanceof Checkable) {
                text += ((Checkable) v).isChecked() ? " [on]" : " [off]";
            }
            if (id != null || !text.isEmpty()) {
                out.append(id != null ? id : "-").append(": ").append(text).append('\n');
            }
        }
    }

    private static void collect(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }

    /** The id's resource name, or null for a view without an id of the app. */
    public static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            Resources resources = view.getResources();
            return resources.getResourcePackageName(view.getId()).equals("android")
                    ? null : resources.getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The shown view whose id name or text is the given one, in the topmost window. */
    public static View find(Activity activity, String idNameOrText) {
        List<View> views = new ArrayList<>();
        collect(top(activity), views);
        for (View v : views) {
            if (idNameOrText.equals(idName(v))) {
                return v;
            }
        }
        for (View v : views) {
            if (v instanceof TextView && idNameOrText.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new IllegalArgumentException("No view shown with id or text \"" + idNameOrText + "\"");
    }

    /** Clicks the view as a tap would: its own listener, or the nearest clickable parent's. */
    public static void click(Activity activity, String idNameOrText) {
        View view = find(activity, idNameOrText);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public static void type(Activity activity, String idName, String text) {
        ((TextView) find(activity, idName)).setText(text);
        settle();
    }
}
