/*
 * Screen that lists notifications in a swipe-refresh list with a load-more footer. The constructor
 * injects dependencies and builds the item adapter. onFinishInflate binds the views, wraps that
 * adapter in a header/footer adapter and installs the refresh and load-more listeners.
 * Pull-to-refresh and event-bus updates both go through loadNotifications, whose result is saved
 * and then shown. Load-more runs its own request, whose observer ends in updateFooter. The view
 * listens on the event bus only while it is attached to a window, and item taps arrive through
 * onNotificationClick.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import flow.Flow;
import flow.History;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.api.model.Notification;
import tw.alnonia.ai.data.api.model.NotificationHelper;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.ui.Paths.NotificationCenter;
import tw.alnonia.ai.ui.misc.HeaderFooterRecyclerViewAdapter;
import tw.alnonia.ai.ui.misc.LoadingFooter;
import tw.alnonia.ai.ui.misc.RecyclerViewStateUtils;
import tw.alnonia.ai.ui.misc.RefreshLayout;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Toolbars;

public class NotificationCenterView extends FrameLayout implements NotificationCenterAdapter$ClickListener {

    @Inject NotificationHelper notificationHelper;
    @Inject Services services;
    @Inject MainActivity activity;
    @Inject DialogHelper dialogHelper;
    @Inject WindowManager windowManager;

    /**
     * Created once in the constructor and then wrapped by the header/footer adapter that is set on
     * the recycler view.
     */
    final NotificationCenterAdapter adapter;

    @Bind(R.id.swipe_container) RefreshLayout refreshLayout;
    @Bind(R.id.recyclerview) RecyclerView recyclerView;

    public NotificationCenterView(Context context) {
        this(context, null);
    }

    public NotificationCenterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if(!isInEditMode()) {
            // Injection runs before the adapter is built so that notificationHelper is already
            // set; in the layout editor injection is skipped and the adapter receives null.
            Injector.getObjectGraph(context).inject(this);
        }
        adapter = new NotificationCenterAdapter(this, notificationHelper);
    }

    final void loadNotifications() {
        // When a stored notification exists, its id is sent along with 1 and 10; when none exists,
        // the request carries only 1 and 10. The batch is saved in doOnNext before observeOn moves
        // delivery to the main thread.
        Notification notification = notificationHelper.getFirstNotification();
        (notification != null
                ? services.getBackend().notificaions(1, 10, notification.id)
                : services.getBackend().notificaions(1, 10))
                .doOnNext(new NotificationCenterView$4(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationCenterView$3(this));
    }

    /**
     * Replaces the whole navigation history with Home followed by NotificationCenter, so the
     * notification screen is on top with Home beneath it.
     */
    public static void show(Context context) {
        History history = History.emptyBuilder()
                .push(new Paths.Home())
                .push(new Paths.NotificationCenter())
                .build();
        Flow.get(context).setHistory(history, Flow.Direction.REPLACE);
    }

    // Ends a load-more; the footer is dropped when nothing more came back.
    void updateFooter(final boolean noMoreData) {
        refreshLayout.setLoading(false);
        RecyclerView.Adapter wrappedAdapter = recyclerView.getAdapter();
        // Returns early when the recycler view has no adapter or its adapter is not the
        // header/footer wrapper; the loading flag has already been cleared by then.
        if(wrappedAdapter == null || !(wrappedAdapter instanceof HeaderFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderFooterRecyclerViewAdapter footerAdapter = (HeaderFooterRecyclerViewAdapter) wrappedAdapter;
        View footer = footerAdapter.getFooterView();
        if(footer == null) { return; }
        if(noMoreData) {
            footerAdapter.removeFooterView(footer);
        }
    }

    final void showLoadingFooter() {
        // Puts the footer into its loading state before a load-more request starts.
        RecyclerViewStateUtils.updateFooterState(recyclerView, 0, LoadingFooter.State.LOADING, null);
    }

    @Override
    public void onNotificationClick(NotificationCenterItemView view, Notification notification) {
        // Null arguments are ignored, and an unread item is marked read through the adapter before
        // the detail dialog opens.
        if(view == null || notification == null) { return; }
        if(!notification.read) {
            view.markRead(adapter);
        }
        dialogHelper.showNotificationDialog(activity, windowManager, notification);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so a detached view receives no events.
        EventBuses.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBuses.getInstance().unregister(this);
    }

    /**
     * Delivered on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationCenterView$UpdateNotificationEvent event) {
        loadNotifications();
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because the recycler view and refresh layout fields are null
        // until it runs.
        ButterKnife.bind(this);
        Toolbars.setupBackButton(this);
        Toolbars.setTitle(this, R.string.notification_title_center);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HeaderFooterRecyclerViewAdapter rvAdapter =
                new HeaderFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(rvAdapter);

        refreshLayout.setChildView(recyclerView);
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new NotificationCenterView$1(this));
        refreshLayout.setOnLoadListener(new NotificationCenterView$2(this));
    }

}
