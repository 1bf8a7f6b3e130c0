/*
 * The host's part of running the app here: Robolectric stands in for Android. It starts the
 * backend stand-in and points the app at it, launches MainActivity with the launcher intent as
 * Android would, runs the main looper, and reads the screen back as text.
 */
package tw.alnonia.ai.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.alnonia.ai.host.server.BackendServer;
import tw.alnonia.ai.ui.MainActivity;

public final class Host {
    private Host() {
    }

    /** Starts the backend stand-in and points the app's endpoint setting and Stripe at it. */
    public static BackendServer startBackend() {
        BackendServer server = BackendServer.start();
        System.setProperty("tw.alnonia.ai.endpoint", server.url());
        // Stripe's token service too (stripe-java's own API base override): the stand-in answers it.
        com.stripe.Stripe.overrideApiBase(server.url());
        return server;
    }

    /** Launches MainActivity with the launcher intent (or the given one) and lets it settle. */
    public static ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> controller = start(intent).visible();
        settle();
        return controller;
    }

    /** Creates and resumes MainActivity for the launcher intent (or the given one), not yet shown. */
    public static ActivityController<MainActivity> start(Intent intent) {
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // Installing grants the manifest's INTERNET permission. This device has no Google Play
        // services: binding to its advertising-id service fails.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        return Robolectric.buildActivity(MainActivity.class, intent).create().start().postCreate(null).resume();
    }

    /**
     * Runs the main looper for at least three seconds of app time, giving background work real
     * time to post its results, and on while a background worker is still busy (at most a minute
     * of real time), so that a slow machine settles the same way.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 60_000;
        for (int i = 0; i < 30 || (busyWorker() && System.currentTimeMillis() < end); i++) {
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

    /** Whether an Rx or Retrofit worker thread is running (a test drive's waits don't count). */
    private static boolean busyWorker() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("Rx") || name.startsWith("Retrofit"))
                    && (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper in short steps until the screen shows the text (also a snackbar, gone
     * after a whole settle), for at most a minute of real time; returns the screen.
     */
    public static String waitFor(Activity activity, String text) {
        String screen = screen(activity);
        for (long end = System.currentTimeMillis() + 60_000; !screen.contains(text) && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            screen = screen(activity);
        }
        return screen;
    }

    /**
     * Runs the services the app started, as Android would: each is created once and handles its
     * intents in order (an IntentService on its own thread, here on this one), also those started
     * meanwhile, until none is left; then it is destroyed.
     */
    public static void runStartedServices() {
        Map<String, Service> running = new LinkedHashMap<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                String name = intent.getComponent().getClassName();
                if (!running.containsKey(name)) {
                    running.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get());
                }
                Service service = running.get(name);
                if (service instanceof IntentService) {
                    Method onHandleIntent = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                    onHandleIntent.setAccessible(true);
                    onHandleIntent.invoke(service, intent);
                } else {
                    service.onStartCommand(intent, 0, 0);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Service service : running.values()) {
            service.onDestroy();
        }
        settle();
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
            // the text as given, or as the screen prints it (on one line)
            if (v instanceof TextView && (idNameOrText.contentEquals(((TextView) v).getText())
                    || idNameOrText.equals(((TextView) v).getText().toString().trim().replace('\n', ' ')))) {
                return v;
            }
        }
        throw new IllegalArgumentException("No view shown with id or text \"" + idNameOrText + "\"");
    }

    /** Clicks the view as a tap would: its own listener, or the nearest clickable parent's. */
    public static void click(Activity activity, String idNameOrText) {
        View view = find(activity, idNameOrText);
        if (view.getParent() instanceof AdapterView) { // a list row: the list's item click
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            settle();
            return;
        }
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
