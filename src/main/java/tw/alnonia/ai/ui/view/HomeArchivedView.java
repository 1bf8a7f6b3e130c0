/*
 * Home screen section listing archived reports. onFinishInflate binds the views and installs the
 * adapter, along with an observer that switches between the list and an empty view. While the view
 * is attached to a window, it is registered on the event bus. It reloads the adapter on attach and
 * again for each refresh event posted through postRefreshEvent. Tapping a report records an
 * analytics event and navigates to that report's screen.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import flow.Flow;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.ui.misc.BetterViewAnimator;
import tw.alnonia.ai.ui.misc.DividerItemDecoration;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.TrackEvents;

public class HomeArchivedView extends LinearLayout implements HomeArchivedAdapter$ClickListener {
    @Bind(R.id.viewAnimator)
    BetterViewAnimator viewAnimator;
    @Bind(R.id.homeArchivedList)
    RecyclerView homeArchivedList;

    @Inject
    MixpanelAPI mixpanel;
    @Inject
    Services services;

    public HomeArchivedView(Context context) {
        this(context, null);
    }

    public HomeArchivedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeArchivedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    /**
     * Static, so other views, such as an archived row after unarchiving, can request a reload;
     * only instances registered on the bus at that moment receive it.
     */
    public static void postRefreshEvent() {
        EventBuses.getInstance().post(new HomeArchivedView$RefreshEvent());
    }

    /**
     * Relies on onFinishInflate having installed a HomeArchivedAdapter; any other adapter type
     * fails this cast.
     */
    private void refreshList() {
        ((HomeArchivedAdapter) homeArchivedList.getAdapter()).refresh();
    }

    @Override
    public void onReportClicked(AutoReport report) {
        TrackEvents.builder(mixpanel)
                .track(TrackEvent.ClickAppButton)
                .add("ButtonName", "Home Archived Screen: Report")
                .add("View", "Home Archived Screen")
                .send();
        // Navigates through the Flow instance found from the view's context, to a path keyed by
        // the report's VIN.
        Flow.get(getContext()).set(new Paths.AiReport(report.vin));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach keeps the bus from holding a detached view
        // and delivering events to it.
        EventBuses.getInstance().register(this);
        // Reloads on every attach so that changes made while the view was detached appear.
        refreshList();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBuses.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeArchivedView$RefreshEvent event) {
        if (event != null) {
            refreshList();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views have to be bound before homeArchivedList is used below.
        ButterKnife.bind(this);

        final HomeArchivedAdapter adapter = new HomeArchivedAdapter(this);
        // The observer keeps a reference to the adapter so that it can read the item count when
        // notified.
        adapter.registerAdapterDataObserver(new HomeArchivedView$1(this, adapter));

        homeArchivedList.setLayoutManager(new LinearLayoutManager(getContext()));
        homeArchivedList.setAdapter(adapter);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1, 30.0F, false);
        homeArchivedList.addItemDecoration(itemDecoration);
    }
}
