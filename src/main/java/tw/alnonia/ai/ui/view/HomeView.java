/*
 * Hosts the home screen. It has a toolbar with a drawer button and a notification badge, a tab
 * layout that drives a view pager of checked and archived pages, and a floating add button. The
 * constructor fills dependencies from the object graph. onFinishInflate binds the views and starts
 * the startup work: notification sync and badge, GCM registration, the sample report fetch, and an
 * app version check that leads to report recovery. The attach and detach callbacks tie the event
 * bus subscription and the drawer lock to the window. Report recovery and badge updates run as
 * RxJava chains that move to the main thread before touching any view.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.DrawableRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.AppVersionManager;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReports;
import tw.alnonia.ai.data.api.model.NotificationHelper;
import tw.alnonia.ai.data.recover.RecoverHelper;
import tw.alnonia.ai.data.rx.ErrorObserver;
import tw.alnonia.ai.data.rx.OneshotErrorlessObserver;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.service.gcm.GcmHelper;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.ui.Paths.NotificationCenter;
import tw.alnonia.ai.ui.Paths.Vin;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.NetworkAccessRetry;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Samples;
import tw.alnonia.ai.util.Screens;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.TrackEvents;

public final class HomeView extends RelativeLayout implements IsMasterView {
    /**
     * Filled by ButterKnife.bind in onFinishInflate and null before that call.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.notification_center)
    FrameLayout notificationCenter;

    @Bind(R.id.notification_count)
    TextView notificationCount;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.fab)
    FloatingActionButton fab;

    /**
     * Filled in the constructor from the object graph, so it is ready when onFinishInflate runs,
     * except in edit mode where injection is skipped.
     */
    @Inject
    Services services;
    @Inject
    DrawerLayout drawerLayout;
    @Inject
    MainActivity mainActivity;
    @Inject
    UserManager userManager;
    @Inject
    NetworkAccessRetry networkAccessRetry;
    @Inject
    RecoverHelper recoverHelper;
    @Inject
    GcmHelper gcmHelper;
    @Inject
    NotificationHelper notificationHelper;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    DialogHelper dialogHelper;
    @Inject
    AppVersionManager appVersionManager;

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Edit mode is the layout editor preview, and this check keeps the preview from touching
        // the app's object graph.
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    /**
     * Only valid after ButterKnife.bind, since toolbar is null before that.
     */
    private void setNavigation(@DrawableRes int iconResId, OnClickListener listener) {
        toolbar.setNavigationIcon(iconResId);
        toolbar.setNavigationOnClickListener(listener);
    }

    /**
     * Loads the stored auto reports and asks recoverHelper how many need recovery. If any do, it
     * loads them and runs recovery behind a progress dialog. A count of zero, or an empty or null
     * report list, is filtered out, so no dialog appears and nothing is recovered. Errors reach
     * onError only after networkAccessRetry gives up, and they are only logged.
     */
    final void recoverReports() {
        // Created first so the later filter, the observer and doAfterTerminate all share one
        // dialog; it is shown only once there are reports to recover.
        final ProgressDialog dialog = ProgressDialogs.createWithMessage(getContext(),
                getContext().getString(R.string.text_recovering_message));

        services.getAutoReportHelper().loadAutoReports()
                .map(new Func1<AutoReports, Integer>() {
                    @Override
                    public Integer call(AutoReports autoReports) {
                        return recoverHelper.resolveState(autoReports);
                    }
                })
                .filter(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer count) {
                        // A count of zero or less ends the chain here without emitting anything,
                        // so the report loader is never called.
                        return count > 0;
                    }
                })
                .map(recoverHelper.reportLoader())
                .retryWhen(networkAccessRetry)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<List<AutoReport>, Boolean>() {
                    @Override
                    public Boolean call(List<AutoReport> reports) {
                        // This filter also sets up the dialog: a non-empty list sets the maximum
                        // to its size and shows the dialog, so 4 reports show 0/4 through the
                        // "%d/%d" format.
                        boolean hasRecoverableReports;

                        if (reports == null || reports.size() == 0) {
                            hasRecoverableReports = false;
                        } else {
                            hasRecoverableReports = true;

                            dialog.setIndeterminate(false);
                            dialog.setProgressNumberFormat("%d/%d");
                            dialog.setMax(reports.size());
                            dialog.setProgress(0);
                            dialog.show();
                        }

                        return hasRecoverableReports;
                    }
                })
                .flatMap(recoverHelper.recoverFunction())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Dialogs.dismissAction(dialog))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onNext(Integer progress) {
                        // Each value is added to the current progress, so with a maximum of 4 and
                        // values of 1 the dialog reads 1/4, 2/4, 3/4 and then 4/4.
                        dialog.incrementProgressBy(progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "Failed to recover.");
                    }

                    @Override
                    public void onCompleted() {
                        // Runs whenever the chain completes, even if the filters let nothing
                        // through, so both pages reload their lists.
                        HomeCheckedView.postRefreshEvent();
                        HomeArchivedView.postRefreshEvent();
                    }
                });
    }
    /**
     * Updates the badge on the main thread for each unread count the helper delivers. That work
     * sits inside map, so it runs only when something subscribes, and callers must subscribe
     * themselves.
     */
    final Observable<Void> loadNotificationCount() {
        return notificationHelper.loadUnreadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Void>() {
                    @Override
                    public Void call(Long unreadCount) {
                        if (unreadCount > 0) {
                            // The badge shows at most one digit: 5 shows "5", 12 shows "9+", and
                            // zero hides the badge.
                            String labelCount = unreadCount > 9 ? "9+" : Long.toString(unreadCount);

                            notificationCount.setText(labelCount);
                            notificationCount.setVisibility(VISIBLE);
                        } else {
                            notificationCount.setVisibility(GONE);
                        }

                        // Subscribers only need the signal, so no value is passed on.
                        return null;
                    }
                });
    }

    @OnClick(R.id.fab)
    void onAddCarClicked() {
        // The click is tracked even when the tab check below blocks navigation.
        TrackEvents
                .builder(this.mixpanel)
                .setEvent(TrackEvent.ClickAppButton)
                .addProperty("ButtonName", "Home Screen: Add Car Fab")
                .addProperty("View", "Home Screen")
                .track();

        // Only the checked tab opens the Vin screen. On the archived tab the tab listener hides
        // the button, and any click that still arrives is only tracked.
        if (tabLayout.getSelectedTabPosition() == HomeAdapter$HomePagerEnum.HOME_CHECKED.getIndex())
            Flow.get(getContext()).set(new Vin());
    }

    @OnClick(R.id.notification_center)
    void onNotificationCenterClicked() {
        TrackEvents
                .builder(this.mixpanel)
                .setEvent(TrackEvent.ClickAppButton)
                .addProperty("ButtonName", "Home Screen: Notification Center")
                .addProperty("View", "Home Screen")
                .track();

        Flow.get(getContext()).set(new NotificationCenter());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registering on attach and unregistering on detach means onEvent fires only while the
        // view is on screen, and the bus stops holding this view once it leaves.
        EventBuses.getInstance().register(this);
        // The drawer can be opened only while this screen is attached; onDetachedFromWindow locks
        // it closed again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBuses.getInstance().unregister(this);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(NotificationCenterView$UpdateNotificationEvent e) {
        // ErrorObserver here only logs failures; the badge itself is updated inside
        // loadNotificationCount.
        loadNotificationCount().subscribe(new ErrorObserver<Void>() {
            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to update notification count.");
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must come before any use of bound fields below; until it runs, toolbar, tabLayout,
        // viewPager and fab are null.
        ButterKnife.bind(this);

        Screens.configure(mainActivity);

        // configure toolbar
        setNavigation(R.drawable.ic_menu, new OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        viewPager.setAdapter(new HomeAdapter(getContext()));
        // Builds the tabs from the adapter's pages before the custom listener is installed.
        tabLayout.setupWithViewPager(viewPager);

        // Setting this listener replaces the one setupWithViewPager installed, so onTabSelected
        // has to move the pager itself.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                viewPager.setCurrentItem(index);

                // Indexes come from HomeAdapter$HomePagerEnum so these checks follow the adapter's
                // page order; a tab at any other index only changes the pager.
                if (index == HomeAdapter$HomePagerEnum.HOME_ARCHIVED.getIndex()) {
                    TrackEvents
                            .builder(mixpanel)
                            .setEvent(TrackEvent.ClickAppButton)
                            .addProperty("ButtonName", "Home Screen: Archived Tab")
                            .addProperty("View", "Home Screen")
                            .track();

                    // Hidden with an animation, matching onAddCarClicked, which navigates only
                    // from the checked tab.
                    fab.hide(true);
                } else if (index == HomeAdapter$HomePagerEnum.HOME_CHECKED.getIndex()) {
                    TrackEvents
                            .builder(mixpanel)
                            .setEvent(TrackEvent.ClickAppButton)
                            .addProperty("ButtonName", "Home Screen: Checked Tab")
                            .addProperty("View", "Home Screen")
                            .track();

                    fab.show(true);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // Syncs notifications first and reloads the badge once the sync emits; a failure in either
        // step is only logged.
        notificationHelper.updateNotifications()
                .flatMap(new Func1<Void, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Void v) {
                        return loadNotificationCount();
                    }
                }).subscribe(new ErrorObserver<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "Failed to update notifications.");
                    }
                });

        gcmHelper.startRegistration();
        // A fetched sample report refreshes the checked page; a failure is only logged.
        Samples.fetchSampleReport(services).subscribe(new OneshotObserver<Void>() {
            @Override
            public void onNext(Void v) {
                HomeCheckedView.postRefreshEvent();
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to fetch sample report.");
            }
        });

        // Recovery waits for the version check. If no confirmation is required it starts at once;
        // otherwise it starts only from the confirm dialog's click listener.
        appVersionManager.checkAppVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OneshotErrorlessObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean requireConfirm) {
                        if (!requireConfirm) {
                            recoverReports();
                        } else {
                            dialogHelper.showConfirmDialog(getContext(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    recoverReports();
                                }
                            });
                        }
                    }
                });
    }
}
