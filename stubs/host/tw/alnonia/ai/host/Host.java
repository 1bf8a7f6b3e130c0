/*
 * The host's part of running the app here: Robolectric stands in for Android. It starts the
 * backend stand-in and points the app at it, launches MainActivity with the launcher intent as
 * Android would, runs the main looper, and reads the screen back as text.
 */
package tw.alnonia.ai.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
    /** The activity last started, whose frames step() stands in for. */
    private static Activity shown;
    /** Snackbar texts shown since the screen was last read. */
    private static final Set<String> snackbars = new LinkedHashSet<>();
    /** How many toasts had been shown when the screen was last read. */
    private static int toastsRead;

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
        // A phone that a person taps is in touch mode: focus goes only where a tap could put it.
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent).create().start().postCreate(null).resume();
        shown = controller.get();
        toastsRead = 0; // Robolectric forgets the toasts of an earlier test
        return controller;
    }

    /**
     * Runs the main looper for 100 ms of app time, then does what a frame would: a drawer's slide
     * goes on (no frames are drawn here), and a snackbar on show is noted, as a person would read it.
     */
    private static void step() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        if (shown == null) {
            return;
        }
        View drawer = shown.findViewById(tw.alnonia.ai.R.id.drawer_layout);
        if (drawer != null) {
            drawer.computeScroll();
        }
        List<View> views = new ArrayList<>();
        collect(shown.getWindow().getDecorView(), views);
        for (View v : views) {
            if ("snackbar_text".equals(idName(v))) {
                snackbars.add(((TextView) v).getText().toString());
            }
        }
    }

    /**
     * Runs the main looper for at least three seconds of app time, giving background work real
     * time to post its results, and on while a background worker is still busy (at most a minute
     * of real time), so that a slow machine settles the same way.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 60_000;
        for (int i = 0; i < 30 || (busyWorker() && System.currentTimeMillis() < end); i++) {
            step();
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
            step();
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

    /** The items of a list that drops down from a view (a spinner's) while it shows, else none. */
    private static List<String> listItems() {
        ListPopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        List<String> items = new ArrayList<>();
        for (int i = 0; list != null && list.isShowing() && i < list.getListView().getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getListView().getAdapter().getItem(i)));
        }
        return items;
    }

    /** The topmost window's root view: the last shown dialog still showing, else the activity's. */
    public static View top(Activity activity) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).getWindow() != null) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    /**
     * Presses Back as Android does: the key goes to the topmost window, there to its focused view
     * (a sheet's), else to the dialog or the activity itself.
     */
    public static void back(Activity activity) {
        View window = top(activity);
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /**
     * Each shown view with an id or a text, as "id-name: text", top to bottom, a field's error
     * beside its text; then each snackbar shown since the screen was last read and gone by now;
     * then the shown dialogs, a dropped-down list, and a toast shown since the screen was last read.
     */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        print(activity.getWindow().getDecorView(), out);
        for (String snackbar : snackbars) {
            if (out.indexOf("snackbar_text: " + snackbar + "\n") < 0) {
                out.append("snackbar_text: ").append(snackbar).append('\n');
            }
        }
        snackbars.clear();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                out.append("-- dialog --\n");
                print(dialog.getWindow().getDecorView(), out);
            }
        }
        if (!listItems().isEmpty()) {
            out.append("-- list --\n");
            for (String item : listItems()) {
                out.append("-: ").append(item).append('\n');
            }
        }
        Toast toast = ShadowToast.shownToastCount() > toastsRead ? ShadowToast.getLatestToast() : null;
        toastsRead = ShadowToast.shownToastCount();
        if (toast != null) {
            CharSequence text = ShadowToast.getTextOfLatestToast();
            if (text == null || text.length() == 0) {
                // a toast with a view of its own shows that view's text
                List<View> views = new ArrayList<>();
                collect(toast.getView(), views);
                StringBuilder own = new StringBuilder();
                for (View v : views) {
                    own.append(v instanceof TextView ? ((TextView) v).getText() : "");
                }
                text = own;
            }
            out.append("-- toast: ").append(text).append('\n');
        }
        return out.toString();
    }

    private static void print(View view, StringBuilder out) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        for (View v : views) {
            String id = name(v);
            String text = v instanceof TextView ? ((TextView) v).getText().toString().trim().replace('\n', ' ') : "";
            if (v instanceof TextView && ((TextView) v).getError() != null) {
                text += " (error: " + ((TextView) v).getError() + ")";
            }
            if (v instanceof Checkable) {
                text += ((Checkable) v).isChecked() ? " [on]" : " [off]";
            }
            if (id != null || !text.isEmpty()) {
                out.append(id != null ? id : "-").append(": ").append(text).append('\n');
            }
        }
    }

    /** The view and its shown descendants; of a pager's pages, only the one it shows. */
    private static void collect(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getParent() instanceof ViewPager && !((ViewPager.LayoutParams) view.getLayoutParams()).isDecor) {
            try {
                Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
                position.setAccessible(true);
                if (position.getInt(view.getLayoutParams()) != ((ViewPager) view.getParent()).getCurrentItem()) {
                    return;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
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

    /** The name the screen prints: the id's name, or "navigation" for a toolbar's navigation button. */
    private static String name(View view) {
        String id = idName(view);
        return id == null && view instanceof ImageButton && view.getParent() instanceof Toolbar ? "navigation" : id;
    }

    /**
     * The shown view whose id name or text is the given one, in the topmost window; of several,
     * the one a tap would reach: a clickable one.
     */
    public static View find(Activity activity, String idNameOrText) {
        List<View> views = new ArrayList<>();
        collect(top(activity), views);
        View found = null;
        for (View v : views) {
            // the id's name, or the text as given, or as the screen prints it (on one line)
            if (idNameOrText.equals(name(v)) || v instanceof TextView && (idNameOrText.contentEquals(((TextView) v).getText())
                    || idNameOrText.equals(((TextView) v).getText().toString().trim().replace('\n', ' ')))) {
                if (v.isClickable()) {
                    return v;
                }
                found = found != null ? found : v;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("No view shown with id or text \"" + idNameOrText + "\"");
        }
        return found;
    }

    /** Clicks the view as a tap would: its own listener, or the nearest clickable parent's. */
    public static void click(Activity activity, String idNameOrText) {
        if (listItems().contains(idNameOrText)) { // an item of a dropped-down list
            shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow()
                    .performItemClick(listItems().indexOf(idNameOrText));
            settle();
            return;
        }
        View view = find(activity, idNameOrText);
        if (view.getParent() instanceof AdapterView) { // a list row: the list's item click
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            settle();
            return;
        }
        // a layout that holds one shown clickable view (a menu's button) passes the tap to it
        List<View> inside = new ArrayList<>();
        collect(view, inside);
        inside.remove(view);
        inside.removeIf(v -> !v.isClickable());
        if (inside.size() == 1) {
            view = inside.get(0);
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
