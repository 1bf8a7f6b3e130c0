/*
 * A LinearLayout that lists checked reports in a RecyclerView and uses a view animator to switch
 * between the list, an empty message and a content view. The constructor injects dependencies, and
 * onFinishInflate binds the child views and wires the adapter. Attaching to the window registers
 * the view on the event bus and refreshes it, so postRefreshEvent reloads every attached instance.
 * Tapping a remote report navigates to its screen by VIN. Tapping a local report asks the user for
 * a VIN, uploads the report under it and refreshes the list on success.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.LocalReport;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.ui.misc.BetterViewAnimator;
import tw.alnonia.ai.ui.misc.DividerItemDecoration;
import tw.alnonia.ai.util.Converters;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.NetworkAccessRetry;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.TrackEvents;

public class HomeCheckedView extends LinearLayout implements HomeCheckedAdapter$ClickListener {
    @Inject Services services;
    @Inject UserManager userManager;
    @Inject NetworkAccessRetry networkAccessRetry;
    @Inject Converters converters;
    @Inject MixpanelAPI mixpanel;
    @Inject DialogHelper dialogHelper;

    @Bind(R.id.homeCheckedList) RecyclerView homeCheckedList;
    @Bind(R.id.animatorView) BetterViewAnimator animatorView;

    public HomeCheckedView(Context context) {
        this(context, null);
    }

    public HomeCheckedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCheckedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout editor has no injection graph, so previews skip injection and the injected
        // fields stay null.
        if (isInEditMode()) return;
        Injector.obtain(context).inject(this);
    }

    /**
     * Reaches only attached views, because bus registration happens in onAttachedToWindow and is
     * undone on detach.
     */
    public static void postRefreshEvent() {
        EventBuses.getInstance().post(new RefreshEvent());
    }

    final void refreshView() {
        // Relies on the fields bound in onFinishInflate. When the list is not showing, the content
        // view is displayed, and the adapter's data observer later picks the list or the empty
        // message from the item count.
        if (animatorView.getDisplayedChildId() != R.id.homeCheckedList) {
            animatorView.setDisplayedChildId(R.id.reportContentView);
        }
        ((HomeCheckedAdapter)homeCheckedList.getAdapter()).refreshData();
    }

    @Override
    public void onReportSelected(final AutoReport report) {
        TrackEvents.builder(mixpanel)
            .event(TrackEvent.ClickAppButton)
            .property("ButtonName", "Home Checked Screen: Report")
            .property("View", "Home Checked Screen")
            .track();
        // The next screen is keyed only by the report's VIN.
        Flow.get(getContext()).set(new Paths.AiReport(report.vin));
    }

    @Override
    public void onReportSelected(final LocalReport report) {
        TrackEvents.builder(mixpanel)
            .event(TrackEvent.ClickAppButton)
            .property("ButtonName", "Home Checked Screen: Local Report")
            .property("View", "Home Checked Screen")
            .track();
        // The progress dialog is created here but shown only when a VIN arrives, inside the
        // flatMap.
        final ProgressDialog dialog = ProgressDialogs.createDefault(getContext());
        final PublishSubject<String> subject = PublishSubject.create();
        // The subject is subscribed before the VIN dialog opens because a PublishSubject does not
        // replay, so a VIN emitted earlier would be lost. Each emitted VIN shows the progress
        // dialog and starts one upload of this local report.
        subject.flatMap(new Func1() {
            @Override
            public Object call(Object vin) {
                return convertReport((String) vin);
            }

            public Observable<AutoReport> convertReport(final String vin) {
                dialog.show();
                return converters.uploadReport(report, vin);
            }
        }).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                Dialogs.dismissQuietly(dialog);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new OneshotObserver<AutoReport>() {
            @Override
            public void onNext(AutoReport report) {
                onReportConverted(report);
            }

            /**
             * Refreshes the list once the local report has been converted.
             */
            public void onReportConverted(AutoReport report) {
                TrackEvents.builder(mixpanel)
                    .event(TrackEvent.ConvertLocalReportToAiReport)
                    .track();
                refreshView();
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to convert LocalReport to AutoReport");
            }
        });

        // The VIN history is loaded first so the entry dialog can offer earlier VINs. If loading
        // fails, the dialog never opens and nothing is uploaded.
        services.getAutoReportHelper().getAllVinNumbers()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new OneshotObserver<List<String>>() {
                @Override
                public void onNext(List<String> vins) {
                    onVinNumbersLoaded(vins);
                }

                public void onVinNumbersLoaded(final List<String> vinNumberHistories) {
                    dialogHelper.showEnterVinDialog(getContext(), subject, vinNumberHistories);
                }

                @Override
                public void onError(Throwable e) {
                    Timber.w(e, "Failed to get all vin numbers from database.");
                }
            });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach stops the bus from delivering refreshes to
        // a view that is off screen.
        EventBuses.getInstance().register(this);
        refreshView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBuses.getInstance().unregister(this);
    }

    /**
     * Delivered on the main thread, so refreshView can touch views directly. A null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent e) {
        if (e != null) {
            refreshView();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before the lines below, since homeCheckedList and animatorView are null until
        // ButterKnife binds them.
        ButterKnife.bind(this);
        final HomeCheckedAdapter adapter = new HomeCheckedAdapter(this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // An adapter with zero items shows the empty message, and any other count shows
                // the list.
                animatorView.setDisplayedChildId(adapter.getItemCount() == 0 ?
                    R.id.reportEmptyMessage : R.id.homeCheckedList);
            }
        });
        homeCheckedList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declares that the RecyclerView's own size does not depend on adapter contents, so item
        // changes need not relayout the list itself.
        homeCheckedList.setHasFixedSize(true);
        homeCheckedList.setAdapter(adapter);

        // Passed as the left padding argument of the divider decoration added below.
        float dividerLeftPaddingInDp = 30;
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                1, dividerLeftPaddingInDp, false);
        homeCheckedList.addItemDecoration(divider);
    }

    /**
     * Marker type with no data, whose arrival alone triggers a refresh.
     */
    public static class RefreshEvent { }
}
