/*
 * Custom layout that renders the analysis of one vehicle report, identified by a VIN taken from
 * the current Flow path. After inflation it binds its children, records the VIN, and requests the
 * report from the injected `Services`' `AutoReportHelper`. It then sizes three square summary
 * columns from the screen width. The report callback, `setupViews`, fills the columns from the
 * report's `VinAudit` counts and chooses one of three OBD panels in `gridAnimator`. Each tap logs
 * a Mixpanel `ClickAppButton` event through `TrackEvents` before it navigates with Flow, opens a
 * dialog, or does nothing. While attached, the view is registered on the shared EventBus, and a
 * `RefreshEvent` re-fetches and re-renders the report.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.phrase.Phrase;

import flow.Flow;
import flow.path.Path;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.VinAudit;
import tw.alnonia.ai.db.DtcInfoHelper;
import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.ui.misc.BetterViewAnimator;
import tw.alnonia.ai.util.Applications;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Samples;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.TrackEvents;

public class AiReportAnalysisView extends RelativeLayout {
    @Bind(R.id.vg_legal_issues)
    FrameLayout legalIssuesLayout;

    @Bind(R.id.tv_legal_issues)
    TextView legalIssuesNumber;

    @Bind(R.id.tv_legal_mask)
    TextView legalIssuesMask;

    @Bind(R.id.btn_legal_learn_more)
    Button legalIssuesLearnMore;

    @Bind(R.id.vg_sales_history)
    FrameLayout salesHistoryLayout;

    @Bind(R.id.tv_sales_history)
    TextView salesHistoryNumber;

    @Bind(R.id.tv_sales_history_mask)
    TextView salesHistoryMask;

    @Bind(R.id.btn_sales_history_learn_more)
    Button salesHistoryLearnMore;

    @Bind(R.id.vg_records)
    FrameLayout recordsLayout;

    @Bind(R.id.tv_records)
    TextView recordsNumber;

    @Bind(R.id.tv_records_mask)
    TextView recordsMask;

    @Bind(R.id.btn_records_learn_more)
    Button recordsLearnMore;

    @Bind(R.id.gridAnimator)
    BetterViewAnimator gridAnimator;

    @Bind(R.id.tv_powertrain)
    TextView powertrainNumber;

    @Bind(R.id.tv_powertrain_errors)
    TextView powertrainErrorNumber;

    @Bind(R.id.tv_powertrain_checked)
    TextView powertrainCheckedNumber;

    @Bind(R.id.tv_chassis)
    TextView chassisNumber;

    @Bind(R.id.tv_chassis_errors)
    TextView chassisErrorNumber;

    @Bind(R.id.tv_chassis_checked)
    TextView chassisCheckedNumber;

    @Bind(R.id.tv_body)
    TextView bodyNumber;

    @Bind(R.id.tv_body_errors)
    TextView bodyErrorNumber;

    @Bind(R.id.tv_body_checked)
    TextView bodyCheckedNumber;

    @Bind(R.id.tv_miscellaneous)
    TextView miscellaneousNumber;

    @Bind(R.id.tv_miscellaneous_errors)
    TextView miscellaneousErrorNumber;

    @Bind(R.id.tv_miscellaneous_checked)
    TextView miscellaneousCheckedNumber;

    @Bind(R.id.tv_test_result)
    TextView testResult;

    /**
     * Null until `onFinishInflate` finds a `Paths.AiReport` path. The navigation helpers and the
     * three count-tap handlers test it, so those taps do nothing before it is set.
     */
    private String currentVin;

    /**
     * Filled by the `Injector` call in the constructor. In edit mode these fields stay null.
     */
    @Inject Services services;
    @Inject WindowManager windowManager;
    @Inject MixpanelAPI mixpanel;
    @Inject BluetoothHelper btHelper;
    @Inject DialogHelper dialogHelper;

    public AiReportAnalysisView(Context context) {
        this(context, null);
    }

    public AiReportAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout editor has no object graph, so injection is skipped when `isInEditMode()` is
     * true.
     */
    public AiReportAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            Injector.obtain(context).inject(this);
        }
    }

    /**
     * Renders the count in decimal (for example, 12 becomes "12"). Any exception from `setText` is
     * swallowed, which leaves the view's previous text in place.
     */
    private void setNumberText(TextView numberView, long number) {
        try {
            numberView.setText(Long.toString(number));
        }
        catch (Exception ex) {
        }
    }

    /**
     * Hands Flow a detail path for the current VIN and section. With no VIN yet, the tap is
     * ignored.
     */
    final void openDetail(Paths.Type type) {
        if (currentVin != null) {
            Flow.get(getContext()).set(new Paths.AiReportDetail(currentVin, type));
        }
    }

    /**
     * Static, so any code can request a refresh. Only instances currently registered, meaning
     * attached to a window, receive the event.
     */
    public static void postRefreshEvent() {
        EventBuses.getInstance().post(new RefreshEvent());
    }

    // Makes the three summary columns square and splits the screen width between them
    private void resizeColumns() {
        int sideMargin = (int) getResources().getDimension(R.dimen.aiReport_list_marginHorizontal);
        int columnMargin = (int) getResources().getDimension(R.dimen.aiReport_list_itemMargin);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        // The display width minus two side margins and two gaps between the three columns, divided
        // by three and truncated toward zero. With widths 1080, 16 and 8: (1080 - 32 - 16) / 3 =
        // 344.
        int columnWidth = (int) ((point.x - (sideMargin * 2) - (columnMargin * 2)) * 1.0f / 3f);
        // The existing `LayoutParams` objects are edited in place without `requestLayout`. This
        // method is called from `onFinishInflate`, before the columns are first laid out.
        legalIssuesLayout.getLayoutParams().width = columnWidth;
        salesHistoryLayout.getLayoutParams().width = columnWidth;
        recordsLayout.getLayoutParams().width = columnWidth;

        // Height equals width, so each column is square.
        legalIssuesLayout.getLayoutParams().height = columnWidth;
        salesHistoryLayout.getLayoutParams().height = columnWidth;
        recordsLayout.getLayoutParams().height = columnWidth;
    }

    /**
     * Chosen by `onTestDriveClicked` when no Bluetooth connection is up. It opens the OBD screen
     * for the current VIN.
     */
    private void openObd() {
        if (currentVin != null) {
            Flow flow = Flow.get(getContext());
            flow.set(new Paths.Obd(currentVin));
        }
    }

    /**
     * Chosen by `onTestDriveClicked` when Bluetooth is already connected. It goes straight to the
     * driving screen.
     */
    private void openDriving() {
        if (currentVin != null) {
            Flow flow = Flow.get(getContext());
            flow.set(new Paths.Driving(currentVin));
        }
    }

    /**
     * Used by the `RefreshEvent` handler. It requests the report for `currentVin` and re-renders
     * through `setupViews` when the callback delivers it.
     */
    private void fetchReport() {
        services.getAutoReportHelper().getAutoReport(currentVin, new Action1<AutoReport>() {
            @Override
            public void call(AutoReport autoReport) {
                setupViews(autoReport);
            }
        });
    }

    /**
     * `true` means no audit data: the counts are hidden, the learn-more buttons shown, and the
     * masks use the map background. `false` is the reverse. In each column the count and the
     * button are never visible together.
     */
    private void setLearnMoreVisibility(boolean visible) {
        legalIssuesNumber.setVisibility(visible ? View.GONE : View.VISIBLE);
        legalIssuesLearnMore.setVisibility(visible ? View.VISIBLE : View.GONE);

        salesHistoryNumber.setVisibility(visible ? View.GONE : View.VISIBLE);
        salesHistoryLearnMore.setVisibility(visible ? View.VISIBLE : View.GONE);

        recordsNumber.setVisibility(visible ? View.GONE : View.VISIBLE);
        recordsLearnMore.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            legalIssuesMask.setBackgroundResource(R.drawable.ic_column_mask_map);
            salesHistoryMask.setBackgroundResource(R.drawable.ic_column_mask_map);
            recordsMask.setBackgroundResource(R.drawable.ic_column_mask_map);
        }
        else {
            legalIssuesMask.setBackgroundResource(R.drawable.ic_column_mask_pass);
            salesHistoryMask.setBackgroundResource(R.drawable.ic_column_mask_pass);
            recordsMask.setBackgroundResource(R.drawable.ic_column_mask_pass);
        }
    }

    /**
     * Expects `report` and its `carProfile` to be non-null. The column part and the OBD part are
     * decided independently, so audit data can be missing while OBD results still show.
     */
    final void setupViews(AutoReport report) {
        // Columns
        if (report.carProfile.vinAudit == null) {
            setLearnMoreVisibility(true);
        }
        else {
            setLearnMoreVisibility(false);

            VinAudit vinAudit = report.carProfile.vinAudit;
            // Legal issues are the sum of three audit counts; for example, 1 + 0 + 2 shows "3".
            // Records add the title and check counts in the same way.
            setNumberText(legalIssuesNumber, vinAudit.jsiCount + vinAudit.lieCount + vinAudit.theftCount);
            setNumberText(salesHistoryNumber, vinAudit.saleCount);
            setNumberText(recordsNumber, vinAudit.titleCount + vinAudit.checkCount);
        }

        // OBD Results
        if (report.carProfile.dtcRecord != null && report.carProfile.dtcRecord.codes != null) {
            // Three outcomes. With no DTC record or no code list, the test-drive panel is shown.
            // An unlocked report shows the per-section grid. A locked report shows only a one-line
            // result.
            if (report.unlocked) {
                gridAnimator.setDisplayedChildId(R.id.layout_report);

                // For each of the four sections, the same code count goes to both the main number
                // and the error number, while the section's generic count goes to the checked
                // number.
                DtcInfoHelper helper = new DtcInfoHelper(report.getAttributes(), report.carProfile.dtcRecord.codes);

                // Power Train
                long powertrainCodeCount = helper.countPowertrainCodes();
                setNumberText(powertrainNumber, powertrainCodeCount);
                setNumberText(powertrainErrorNumber, powertrainCodeCount);
                setNumberText(powertrainCheckedNumber, helper.countPowertrainGeneric());

                // Chassis
                long chassisCodeCount = helper.countChassisCodes();
                setNumberText(chassisNumber, chassisCodeCount);
                setNumberText(chassisErrorNumber, chassisCodeCount);
                setNumberText(chassisCheckedNumber, helper.countChassisGeneric());

                // Body
                long bodyCodeCount = helper.countBodyCodes();
                setNumberText(bodyNumber, bodyCodeCount);
                setNumberText(bodyErrorNumber, bodyCodeCount);
                setNumberText(bodyCheckedNumber, helper.countBodyGeneric());

                // Miscellaneous
                long networkCodeCount = helper.countNetworkCodes();
                setNumberText(miscellaneousNumber, networkCodeCount);
                setNumberText(miscellaneousErrorNumber, networkCodeCount);
                setNumberText(miscellaneousCheckedNumber, helper.countNetworkGeneric());
            }
            else {
                gridAnimator.setDisplayedChildId(R.id.layout_test_result);

                // An empty code list shows the pending-retest string. Otherwise, for example with
                // 4 codes, the errors template is formatted with `count` = 4. Phrase rejects a key
                // that is missing from the pattern, so that string must contain a `{count}`
                // placeholder.
                int numDtc = report.carProfile.dtcRecord.codes.size();
                CharSequence resultText;
                if (numDtc == 0) {
                    resultText = getResources().getString(R.string.aiReport_testResults_pendingRetest);
                }
                else {
                    resultText = Phrase.from(getContext(), R.string.aiReport_testResults_errors)
                            .put("count", numDtc)
                            .format();
                }

                testResult.setText(resultText);
            }
        }
        else {
            gridAnimator.setDisplayedChildId(R.id.layout_test_drive);
        }
    }

    /**
     * Each section tap is tracked even when `currentVin` is null; only the navigation inside
     * `openDetail` checks the VIN.
     */
    @OnClick(R.id.powertrain_layout)
    void onPowertrainClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "AI Report Analysis Screen: Power Train")
                .property("View", "AI Report Analysis Screen")
                .track();

        openDetail(Paths.Type.POWERTRAIN);
    }

    @OnClick(R.id.body_layout)
    void onBodyClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "AI Report Analysis Screen: Body")
                .property("View", "AI Report Analysis Screen")
                .track();

        openDetail(Paths.Type.BODY);
    }

    @OnClick(R.id.chassis_layout)
    void onChassisClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "AI Report Analysis Screen: Chassis")
                .property("View", "AI Report Analysis Screen")
                .track();

        openDetail(Paths.Type.CHASSIS);
    }

    @OnClick(R.id.miscellaneous_layout)
    void onMiscellaneousClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "AI Report Analysis Screen: Miscellaneous")
                .property("View", "AI Report Analysis Screen")
                .track();

        openDetail(Paths.Type.MISCELLANEOUS);
    }

    /**
     * The count view is visible only when the last render had audit data. The handler fetches the
     * report again and opens the detail screen only if the summed count is non-zero, so a column
     * showing 0 does not navigate.
     */
    @OnClick(R.id.tv_legal_issues)
    void onLegalIssuesClicked() {
        if (currentVin != null) {
            TrackEvents.builder(mixpanel)
                    .event(TrackEvent.ClickAppButton)
                    .property("ButtonName", "AI Report Analysis Screen: Legal Issues")
                    .property("View", "AI Report Analysis Screen")
                    .track();

            services.getAutoReportHelper().getAutoReport(currentVin, new Action1<AutoReport>() {
                @Override
                public void call(AutoReport autoReport) {
                    VinAudit vinAudit = autoReport.carProfile.vinAudit;
                    int total = vinAudit.jsiCount + vinAudit.lieCount + vinAudit.theftCount;

                    if (total != 0) {
                        openDetail(Paths.Type.LEGAL_ISSUES);
                    }
                }
            });
        }
    }

    /**
     * Navigates only when the sale count is non-zero.
     */
    @OnClick(R.id.tv_sales_history)
    void onSalesHistoryClicked() {
        if (currentVin != null) {
            TrackEvents.builder(mixpanel)
                    .event(TrackEvent.ClickAppButton)
                    .property("ButtonName", "AI Report Analysis Screen: Sales History")
                    .property("View", "AI Report Analysis Screen")
                    .track();

            services.getAutoReportHelper().getAutoReport(currentVin, new Action1<AutoReport>() {
                @Override
                public void call(AutoReport autoReport) {
                    VinAudit vinAudit = autoReport.carProfile.vinAudit;

                    if (vinAudit.saleCount != 0) {
                        openDetail(Paths.Type.SALES_HISTORY);
                    }
                }
            });
        }
    }

    /**
     * Navigates only when title count plus check count is non-zero; for example, 0 + 0 does
     * nothing.
     */
    @OnClick(R.id.tv_records)
    void onRecordsClicked() {
        if (currentVin != null) {
            TrackEvents.builder(mixpanel)
                    .event(TrackEvent.ClickAppButton)
                    .property("ButtonName", "AI Report Analysis Screen: Records")
                    .property("View", "AI Report Analysis Screen")
                    .track();

            services.getAutoReportHelper().getAutoReport(currentVin, new Action1<AutoReport>() {
                @Override
                public void call(AutoReport autoReport) {
                    VinAudit vinAudit = autoReport.carProfile.vinAudit;
                    int total = vinAudit.titleCount + vinAudit.checkCount;
                    if (total != 0) {
                        openDetail(Paths.Type.RECORDS);
                    }
                }
            });
        }
    }

    /**
     * Reached from the button that replaces the count when there is no audit data. It passes the
     * VIN, which may still be null, on to the dialog.
     */
    @OnClick(R.id.btn_legal_learn_more)
    void onLegalLearnMoreClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "AI Report Analysis Screen: Learn More Legal Issues")
                .property("View", "AI Report Analysis Screen")
                .track();

        dialogHelper.showOptionalLinkDialog(getContext(), R.string.dialog_learn_legal_issue_title, R.string.dialog_learn_legal_issue_1, currentVin);
    }

    @OnClick(R.id.btn_sales_history_learn_more)
    void onSalesHistoryLearnMoreClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "AI Report Analysis Screen: Learn More Sales History")
                .property("View", "AI Report Analysis Screen")
                .track();

        dialogHelper.showOptionalLinkDialog(getContext(), R.string.dialog_learn_odometer_record_title, R.string.dialog_learn_odometer_record_1, currentVin);
    }

    @OnClick(R.id.btn_records_learn_more)
    void onRecordsLearnMoreClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "AI Report Analysis Screen: Learn More Records")
                .property("View", "AI Report Analysis Screen")
                .track();

        dialogHelper.showOptionalLinkDialog(getContext(), R.string.dialog_learn_detailed_record_title, R.string.dialog_learn_detailed_record_1, currentVin);
    }

    /**
     * A sample VIN gets a sample dialog and no navigation, and is tracked under a separate button
     * name. Otherwise a live Bluetooth connection leads to the driving screen and no connection
     * leads to the OBD setup screen.
     */
    @OnClick(R.id.btn_retest)
    void onTestDriveClicked() {
        if (Samples.isSampleVin(currentVin)) {
            TrackEvents.builder(mixpanel)
                    .event(TrackEvent.ClickAppButton)
                    .property("ButtonName", "AI Report Analysis Screen: Sample: Test Drive")
                    .property("View", "AI Report Analysis Screen")
                    .track();

            Samples.showSampleDialog(getContext());
        }
        else {
            TrackEvents.builder(mixpanel)
                    .event(TrackEvent.ClickAppButton)
                    .property("ButtonName", "AI Report Analysis Screen: Test Drive")
                    .property("View", "AI Report Analysis Screen")
                    .track();

            if (btHelper.isConnected()) {
                openDriving();
            }
            else {
                openObd();
            }
        }
    }

    /**
     * Shared by both OBD learn-more buttons. It tracks the tap, then shows the OBD information
     * through `Applications`.
     */
    @OnClick(R.id.btn_result_learn_more)
    void onObdLearnMoreClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "AI Report Analysis Screen: Learn More Obd")
                .property("View", "AI Report Analysis Screen")
                .track();

        Applications.showObdLearnMore(getContext());
    }

    /**
     * Opens the detail dialog for the current VIN after tracking the tap.
     */
    @OnClick(R.id.btn_detail)
    void onDetailClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "AI Report Analysis Screen: Get Detail")
                .property("View", "AI Report Analysis Screen")
                .track();

        dialogHelper.showDetailDialog(getContext(), currentVin);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment so that only on-screen views react to `RefreshEvent`.
        // The detach call below undoes it; registering twice without an unregister throws in
        // EventBus.
        EventBuses.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBuses.getInstance().unregister(this);
    }

    /**
     * Delivered on the main thread, so the re-render in `setupViews` touches views from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        if (event != null) {
            fetchReport();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because both `setupViews` and `resizeColumns` use the bound
        // fields.
        ButterKnife.bind(this);

        // When the current path is not an AI report screen, nothing is loaded and the columns keep
        // their layout sizes.
        Paths.AiReport screen = Path.get(getContext());
        if (screen != null) {
            // currentVin is set before the first request so taps made while it is pending can
            // already navigate.
            currentVin = screen.vin;

            services.getAutoReportHelper().getAutoReport(screen.vin, new Action1<AutoReport>() {
                @Override public void call(AutoReport autoReport) {
                    setupViews(autoReport);
                }
            });

            // Sizing runs right after the request is issued and does not wait for the report to
            // arrive.
            resizeColumns();
        }
    }

    /**
     * Marker event with no data; its arrival alone triggers a refresh.
     */
    public static class RefreshEvent {}
}
