/*
 * Shows one LocalReport as a row: its year, month and day, time of day, and the number of codes in
 * its dtcRecord. Dependencies are injected in the constructor and the text views are bound after
 * inflation, so bind(LocalReport) must come after inflation. Tapping either arrow view logs an
 * analytics event and opens a picker dialog; picking an item logs a second event, calls delete on
 * the report and posts a refresh for the home view.
 */
package tw.alnonia.ai.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.DtcRecord;
import tw.alnonia.ai.data.api.model.LocalReport;
import tw.alnonia.ai.data.rx.OneshotErrorlessObserver;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.TrackEvents;

public class HomeCheckedItemLocalReportView extends RelativeLayout {

    @Inject MainActivity mainActivity;
    @Inject DialogHelper dialogHelper;
    @Inject MixpanelAPI mixpanel;
    @Inject Services services;

    @Bind(R.id.year) TextView yearView;
    @Bind(R.id.date) TextView dateView;
    @Bind(R.id.time) TextView timeView;
    @Bind(R.id.problem) TextView problemView;

    LocalReport report;

    public HomeCheckedItemLocalReportView(Context context) {
        this(context, null);
    }

    public HomeCheckedItemLocalReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCheckedItemLocalReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Edit-mode previews have no object graph, so injection is skipped there and the injected
        // fields stay null.
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * The report is kept for the later delete callback, so a row must be bound before its arrow
     * can delete anything.
     */
    public void bind(LocalReport report) {
        this.report = report;

        setDate(report);

        DtcRecord dtcRecord = report.dtcRecord;
        // A missing record and a missing code list both show 0; otherwise the list size is shown,
        // so a list of three codes gives "3".
        boolean hasDtcRecordRecords = dtcRecord != null && dtcRecord.codes != null;
        if (hasDtcRecordRecords) {
            problemView.setText(String.format("%d", dtcRecord.codes.size()));
        } else {
            problemView.setText(String.format("%d", 0));
        }
    }

    private void setDate(LocalReport report) {
        // report.date must hold epoch milliseconds as digits; a non-numeric string throws
        // NumberFormatException. For example "0" gives the epoch instant, shown in the default
        // time zone, so the year reads 1970 or 1969 depending on the zone.
        long timestamp = Long.parseLong(report.date);
        Date date = new Date(timestamp);

        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        // With an English default locale, 5 March is shown as "Mar 05"; the time uses the locale's
        // default time style.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        DateFormat timeFormat = DateFormat.getTimeInstance();
        yearView.setText(yearFormat.format(date));
        dateView.setText(dateFormat.format(date));
        timeView.setText(timeFormat.format(date));
    }

    private void showDeleteDialog(Activity activity) {
        // The subject carries the dialog's answer; the observer subscribes before the dialog is
        // shown because a PublishSubject does not replay, so a value emitted earlier would be
        // lost.
        PublishSubject<Integer> subject = PublishSubject.create();
        subject.subscribe(new OneshotErrorlessObserver() {

            @Override
            public void onNext(Object which) {
                onDeleteConfirmed((Integer) which);
            }

            public void onDeleteConfirmed(Integer which) {
                TrackEvents.builder(mixpanel)
                        .event(TrackEvent.ClickAppButton)
                        .property("ButtonName", "Home Checked Screen: Local Report: Delete")
                        .property("View", "Home Checked Screen")
                        .track();

                // The report is deleted before the refresh event is posted, so anything reacting
                // to the refresh runs after the deletion.
                report.delete();
                HomeCheckedView.postRefreshEvent();
            }
        });

        dialogHelper.showPickerDialog(activity, subject, 1);
    }

    @OnClick(R.id.arrow_down) void onArrowDownClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Home Checked Screen: Local Report: Arrow Down")
                .property("View", "Home Checked Screen")
                .track();

        // Both arrow handlers log the same button name and open the same dialog on the injected
        // activity.
        showDeleteDialog(mainActivity);
    }

    @OnClick(R.id.arrow_down_layout) void onArrowDownLayoutClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Home Checked Screen: Local Report: Arrow Down")
                .property("View", "Home Checked Screen")
                .track();

        showDeleteDialog(mainActivity);
    }
}
