/*
 * Hosts the app's single screen stack: onCreate injects the activity from the application graph,
 * extends that graph with MainActivityModule, inflates activity_main into the AppContainer view,
 * binds the drawer views and starts a FlowDelegate whose default history is the Login path. Flow
 * hands each traversal to dispatch, which lets the path container swap views and then records the
 * shown screen. getSystemService exposes the activity graph and the delegate's services to
 * inflated views. The lifecycle callbacks forward to the delegate, and the event bus subscription
 * lives only between onStart and onStop.
 */
package tw.alnonia.ai.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.ObjectGraph;

import flow.Flow;
import flow.FlowDelegate;
import flow.History;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.alnonia.ai.GsonParceler;
import tw.alnonia.ai.R;
import tw.alnonia.ai.data.ApiErrorHandler;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.data.api.model.LoginControl;
import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.ui.android.OnBackPressedOwner;
import tw.alnonia.ai.ui.android.OnRequestPermissionsResultOwner;
import tw.alnonia.ai.ui.pathview.FramePathContainerView;
import tw.alnonia.ai.ui.pathview.HandlesBack;
import tw.alnonia.ai.ui.view.DialogHelper;
import tw.alnonia.ai.ui.view.DrawerHeaderView$UpdateNameEvent;
import tw.alnonia.ai.ui.view.NotificationCenterView;
import tw.alnonia.ai.util.AnalyticsTrackers;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Gsons;
import tw.alnonia.ai.util.TrackEvents;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Hosts the navigation drawer and the {@link tw.alnonia.ai.ui.pathview.FramePathContainerView container}
 * that displays the flow-driven content.
 */
public final class MainActivity extends Activity implements Flow.Dispatcher {
    /**
     * Layout holding the navigation drawer.
     */
    @Bind(R.id.drawer_layout) DrawerLayout drawerLayout;
    /**
     * Drawer menu shown when {@link #drawerLayout drawer layout} is open.
     */
    @Bind(R.id.nav_view) NavigationView drawer;
    /**
     * Framed layout that displays each view created by {@link #flowDelegate flow delegate}.
     */
    @Bind(R.id.container) FramePathContainerView content;
    /**
     * Set to the path container in onCreate; asked before the flow delegate whenever back is
     * pressed.
     */
    private HandlesBack backHandler;
    /**
     * This activity's {@link dagger.ObjectGraph dependency injection configuration}.
     */
    private ObjectGraph objectGraph;
    /**
     * The class controlling the content.
     */
    private FlowDelegate flowDelegate;
    /**
     * Facebook callback manager receiving activity results.
     */
    @Inject CallbackManager callbackManager;
    /**
     * Provides the view group that activity_main is inflated into.
     */
    @Inject AppContainer appContainer;
    @Inject DialogHelper dialogHelper;
    @Inject MixpanelAPI mixpanel;
    /**
     * Released in onDestroy.
     */
    @Inject BluetoothHelper btHelper;
    /**
     * Receives every permission result before the framework's own handling.
     */
    @Inject OnRequestPermissionsResultOwner onRequestPermissionsResultOwner;
    /**
     * Given the first chance at a back press once the drawer is closed.
     */
    @Inject OnBackPressedOwner onBackPressedOwner;
    /**
     * Logged out when an invalid-token event arrives.
     */
    @Inject UserManager userManager;
    /**
     * Time of the last {@link #onBackPressed() back press}.
     */
    private long lastBackPressTime;

    /**
     * Create a listener that refreshes the drawer header name whenever the drawer opens.
     *
     * @return Drawer listener.
     */
    private DrawerLayout.DrawerListener createDrawerListener() {
        return new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(final int newState) {
            }

            @Override
            public void onDrawerOpened(final View drawerView) {
                // Each opening of the drawer posts a new event, so the header name is refreshed on
                // every open rather than once.
                EventBuses.getInstance().post(new DrawerHeaderView$UpdateNameEvent());
            }

            @Override
            public void onDrawerSlide(final View drawerView, final float slideOffset) {
            }

            @Override
            public void onDrawerClosed(final View drawerView) {
            }
        };
    }

    /**
     * Clear the argument window's status-bar color.
     *
     * @param window Window to be processed.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void clearStatusBarColor(final Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Create a listener that is used whenever one of the navigation buttons are clicked.
     *
     * @return Navigation listener.
     */
    private NavigationView.OnNavigationItemSelectedListener createNavigationListener() {
        return new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(final MenuItem menuItem) {
                History history;

                // Every item first logs a ClickAppButton event with its button name, then replaces
                // the whole history.
                switch (menuItem.getItemId()) {
                    case R.id.drawer_profile:
                        TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton)
                                .property("ButtonName", "Navigation Screen: Profile")
                                .property("View", "Navigation Screen")
                                .track();
                        // Home is pushed beneath the target, so pressing back on Profile returns
                        // to Home instead of to the screen the drawer was opened from.
                        history = History.emptyBuilder().push(new Paths.Home()).push(new Paths.Profile()).build();
                        // REPLACE discards the previous history entirely rather than pushing onto
                        // it.
                        Flow.get(MainActivity.this).setHistory(history, Flow.Direction.REPLACE);
                        break;

                    case R.id.drawer_payment:
                        TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton)
                                .property("ButtonName", "Navigation Screen: Payment")
                                .property("View", "Navigation Screen")
                                .track();
                        history = History.emptyBuilder().push(new Paths.Home()).push(new Paths.Payment()).build();
                        Flow.get(MainActivity.this).setHistory(history, Flow.Direction.REPLACE);
                        break;

                    case R.id.drawer_free_credit:
                        TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton)
                                .property("ButtonName", "Navigation Screen: FreeCredit")
                                .property("View", "Navigation Screen")
                                .track();
                        history = History.emptyBuilder().push(new Paths.Home()).push(new Paths.FreeCredit()).build();
                        Flow.get(MainActivity.this).setHistory(history, Flow.Direction.REPLACE);
                        break;

                    case R.id.drawer_promotion:
                        TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton)
                                .property("ButtonName", "Navigation Screen: Promotion")
                                .property("View", "Navigation Screen")
                                .track();
                        history = History.emptyBuilder().push(new Paths.Home()).push(new Paths.Promotion()).build();
                        Flow.get(MainActivity.this).setHistory(history, Flow.Direction.REPLACE);
                        break;

                    case R.id.drawer_help_feedback:
                        TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton)
                                .property("ButtonName", "Navigation Screen: Feedback")
                                .property("View", "Navigation Screen")
                                .track();
                        history = History.emptyBuilder().push(new Paths.Home()).push(new Paths.HelpFeedback()).build();
                        Flow.get(MainActivity.this).setHistory(history, Flow.Direction.REPLACE);
                        break;

                    case R.id.drawer_about:
                        TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton)
                                .property("ButtonName", "Navigation Screen: About")
                                .property("View", "Navigation Screen")
                                .track();
                        history = History.emptyBuilder().push(new Paths.Home()).push(new Paths.About()).build();
                        Flow.get(MainActivity.this).setHistory(history, Flow.Direction.REPLACE);
                        break;

                    default:
                        // A menu id with no case here fails loudly, so a new drawer item needs its
                        // own case.
                        throw new IllegalStateException("Unknown navigation item: " + menuItem.getTitle());
                }

                // Close the navigation bar.
                drawerLayout.closeDrawers();

                // Returning true tells NavigationView the selection was handled, so the item is
                // shown as selected.
                return true;
            }
        };
    }

    @Override
    public void dispatch(final Flow.Traversal traversal, final Flow.TraversalCallback callback) {
        // The container performs the actual view swap; the wrapped callback runs only once that
        // swap is finished.
        content.dispatch(traversal, new Flow.TraversalCallback() {
            @Override
            public void onTraversalCompleted() {
                // The new child's tag names the screen; untagged views are shown but not reported
                // to either analytics service.
                final Object tag = content.getCurrentChild().getTag();
                if (tag != null) {
                    AnalyticsTrackers.getInstance().sendScreenView(tag.toString());
                    TrackEvents.builder(mixpanel).event(TrackEvent.ViewAppPage)
                            .property("PageName", tag.toString())
                            .track();
                }

                // Always called, tagged or not, because Flow holds back later traversals until the
                // original callback runs.
                callback.onTraversalCompleted();
            }
        });
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public Object getSystemService(@NonNull final String name) {
        // Returns the activity-level graph, which is null before onCreate assigns it and after
        // onDestroy clears it.
        if (Injector.isInjectorService(name)) {
            return objectGraph;
        }

        // Delegate other system services to flow delegate.
        Object result = null;
        // Views inflated in onCreate ask for services before the delegate exists, so a null
        // delegate falls through to the platform service.
        if (flowDelegate != null) {
            result = flowDelegate.getSystemService(name);
        }

        if (result == null) {
            // Names the delegate does not know, such as layout_inflater, are resolved by the
            // platform.
            result = super.getSystemService(name);
        }

        return result;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass activity result to Facebook's {@link CallbackManager callback manager}.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Close navigation drawer when back button is pressed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
            return;
        }

        // Try to use back handler when back button is pressed.
        if (onBackPressedOwner.dispatchBackPressed()) {
            return;
        }

        // The || short-circuits: the flow delegate is asked to go back only when the container did
        // not consume the press.
        if (backHandler.onBackPressed() || flowDelegate.onBackPressed()) {
            return;
        }

        // Exit needs two presses within 3000 ms. Example: lastBackPressTime starts at 0, so a
        // press at 10000 shows the toast and stores 10000; a press at 12000 gives 13000 > 12000
        // and exits; a press at 14000 instead toasts and restarts the window.
        if (lastBackPressTime + TimeUnit.SECONDS.toMillis(3) > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LayoutInflater inflater = getLayoutInflater();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, so the runtime check, not the TargetApi
            // annotation, keeps older devices from calling it.
            clearStatusBarColor(getWindow());
        }

        objectGraph = Injector.getObjectGraph(getApplication());
        // Fields are injected from the application graph before plus, so they cannot depend on
        // MainActivityModule bindings; only views injected later through getSystemService see the
        // extended graph.
        objectGraph.inject(this);
        // Child of application object graph based on this activity module.
        objectGraph = objectGraph.plus(new MainActivityModule(this));

        // Inflate default container layout as content.
        inflater.inflate(R.layout.activity_main, appContainer.getContentView(this));
        content = (FramePathContainerView) findViewById(R.id.container);

        // Fills drawerLayout, drawer and content from the inflated layout, so the drawer setup
        // below must come after it.
        ButterKnife.bind(this);

        // Set up navigation bar listener.
        drawerLayout.setDrawerShadow(R.drawable.ic_drawer, Gravity.START);
        // Locked closed, the drawer cannot be swiped open from the edge; it only opens when code
        // opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(createDrawerListener());
        drawer.setNavigationItemSelectedListener(createNavigationListener());

        final GsonParceler parceler = new GsonParceler(Gsons.getInstance());
        // Holds the delegate state handed back by onRetainNonConfigurationInstance across a
        // configuration change, or null on a fresh start.
        final FlowDelegate.NonConfigurationInstance nonConfig =
                (FlowDelegate.NonConfigurationInstance) getLastNonConfigurationInstance();

        // The container is stored as the back handler, so back presses reach it before the flow
        // delegate.
        backHandler = content;

        final Bundle extras = this.getIntent() == null ? null : this.getIntent().getExtras();
        if (extras != null) {
            // Any extras at all select this branch; an intent carrying
            // go_to_notification_center=true yields LoginControl(false, true), and one without
            // that key yields LoginControl(false, false).
            LoginControl control = new LoginControl(false, extras.getBoolean("go_to_notification_center"));
            // The single Login path is only the default history; the delegate also receives the
            // retained instance, intent and saved state.
            flowDelegate = FlowDelegate.onCreate(nonConfig, getIntent(), savedInstanceState, parceler, History.single(new Paths.Login(control)), this);
        } else {
            flowDelegate = FlowDelegate.onCreate(nonConfig, getIntent(), savedInstanceState, parceler, History.single(new Paths.Login()), this);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before the graph is cleared and super.onDestroy, while the injected helpers are
        // still reachable.
        btHelper.release();
        // From here on getSystemService returns null for the injector service.
        objectGraph = null;
        // Sends any Mixpanel events still queued before the activity goes away.
        mixpanel.flush();

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ApiErrorHandler.InvalidTokenEvent event) {
        // Delivered on the main thread and only while started; the session is cleared before the
        // login prompt appears, and DialogHelper decides whether a prompt already showing
        // suppresses another.
        userManager.logout();
        dialogHelper.showLoginPromptOnce(this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        flowDelegate.onNewIntent(intent);
        // The flag defaults to false, so only intents that set it open the notification center,
        // after the delegate has seen the intent.
        if (intent.getBooleanExtra("go_to_notification_center", false)) {
            NotificationCenterView.show(this);
        }
    }

    @Override
    protected void onPause() {
        flowDelegate.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[]
            permissions, @NonNull final int[] grantResults) {
        // Forwarded to the owner first so registered listeners get the result before super runs.
        onRequestPermissionsResultOwner.dispatchPermissionsResult(requestCode, permissions,
                grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        flowDelegate.onResume();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // The value returned here is what getLastNonConfigurationInstance yields in the next
        // onCreate.
        return flowDelegate.onRetainNonConfigurationInstance();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate writes the history into outState using the Gson parceler passed to it in
        // onCreate.
        flowDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means invalid-token events posted
        // while the activity is stopped are not handled here.
        EventBuses.getInstance().register(this);
    }

    @Override
    public void onStop() {
        EventBuses.getInstance().unregister(this);
        super.onStop();
    }
}
