/*
 * Shows one checked report as a row on the home screen and lets the user archive it or act on its
 * price. Dagger fills the service fields in the constructor, and Butter Knife binds the child
 * views in onFinishInflate. bindReport then fills those views from a report and keeps the report
 * for the click handlers. Both arrow handlers open a picker whose choice drives the archive chain
 * built in confirmArchive. The price handler either asks for a price or navigates to the report
 * screen.
 */
package tw.alnonia.ai.ui.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import flow.Flow;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.AutoManufacturer;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.DtcRecord;
import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.util.Cars;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.Prices;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Samples;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Strings;
import tw.alnonia.ai.util.TrackEvents;

public final class HomeCheckedItemView extends RelativeLayout {

    @Inject Services services;
    @Inject BluetoothHelper btHelper;
    @Inject MixpanelAPI mixpanel;
    @Inject MainActivity mainActivity;
    @Inject DialogHelper dialogHelper;

    @Bind(R.id.make_logo) ImageView makeLogo;
    @Bind(R.id.year) TextView year;
    @Bind(R.id.make) TextView make;
    @Bind(R.id.model) TextView model;
    @Bind(R.id.price) TextView price;
    @Bind(R.id.mileage) TextView mileage;
    @Bind(R.id.problem) TextView problem;
    @Bind(R.id.sample) TextView sample;
    @Bind(R.id.medal) ImageView medal;

    /**
     * Holds the last report given to bindReport. It stays null until the first bind, and while it
     * is null a price tap does nothing.
     */
    AutoReport report;


    public HomeCheckedItemView(Context context) {
        this(context, null);
    }

    public HomeCheckedItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCheckedItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Layout-editor previews skip injection, so the injected fields stay null there.
        if (isInEditMode()) return;

        Injector.getObjectGraph(context).inject(this);
    }


    public void bindReport(AutoReport aReport) {
        this.report = aReport;
        // The model view shows describeCar's result rather than report.model, and setValue
        // overwrites that same view.
        String description = Cars.describeCar(report);

        year.setText(String.valueOf(report.year));
        make.setText(report.make);
        model.setText(description);

        // Any exception from the manufacturer lookup hides the logo instead of failing the bind.
        // INVISIBLE keeps the logo's space in the layout.
        if (!Strings.isBlank(report.make)) {
            try {
                AutoManufacturer manufacturer = AutoManufacturer.fromName(report.make);
                makeLogo.setBackgroundResource(manufacturer.getResource());
                makeLogo.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                makeLogo.setVisibility(View.INVISIBLE);
            }
        } else {
            makeLogo.setVisibility(View.INVISIBLE);
        }

        price.setText(Prices.formatPrice((int)report.sellerPrice));

        if (report.hasMileage()) {
            // With a mileage of 45210, for example, the text reads "45210 mi". Otherwise the text
            // is cleared, so a previous report's value does not remain.
            mileage.setText(String.format("%d mi", report.mileage));
        } else {
            mileage.setText(null);
        }

        medal.setVisibility(report.unlocked ? View.VISIBLE : View.GONE);

        // The issue count appears only when the profile's DTC record exists and its codes are
        // non-null. carProfile itself must be non-null at this point.
        DtcRecord dtcRecord = report.carProfile.dtcRecord;
        if (dtcRecord != null && dtcRecord.codes != null) {
            problem.setText(String.format("%d", report.issueCount));
        } else {
            problem.setText(null);
        }

        sample.setVisibility(Samples.isSampleVin(report.vin) ? View.VISIBLE : View.GONE);
    }

    /**
     * Wires up archiving. The subject carries the picker's choice, each value it emits starts
     * HomeCheckedItemView$2's observable, the dialog is dismissed once the chain terminates, and
     * results reach HomeCheckedItemView$1 on the main thread.
     */
    private void confirmArchive(Activity activity) {
        final ProgressDialog dialog = ProgressDialogs
                .createWithMessageId(getContext(), R.string.progress_requesting);

        final PublishSubject<Integer> subject = PublishSubject.create();
        // The subscription is made before the picker opens, because a PublishSubject does not
        // replay values emitted earlier.
        subject.flatMap(new HomeCheckedItemView$2(this, dialog))
                .doAfterTerminate(Dialogs.dismissAction(dialog)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeCheckedItemView$1(this));

        dialogHelper.showPickerDialog(activity, subject, 0);
    }


    // Listener
    @OnClick(R.id.arrow_down_layout) void onArrowDownLayoutClicked() {
        // The arrow and its surrounding layout log the same button name and start the same
        // confirmation, so a tap on either one behaves alike.
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Home Checked Screen: Arrow Down")
                .property("View", "Home Checked Screen")
                .track();

        confirmArchive(mainActivity);
    }

    // Listener
    @OnClick(R.id.arrow_down) void onArrowDownClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Home Checked Screen: Arrow Down")
                .property("View", "Home Checked Screen")
                .track();

        confirmArchive(mainActivity);
    }

    // Listener
    @OnClick(R.id.price) void onPriceClicked() {
        // Ignores taps until a report has been bound.
        if (report != null) {
            TrackEvents.builder(mixpanel)
                    .event(TrackEvent.ClickAppButton)
                    .property("ButtonName", "Home Checked Screen: Price")
                    .property("View", "Home Checked Screen")
                    .track();

            // Without a seller price, the user is asked to enter one for this VIN. With a price,
            // Flow navigates to the report screen for the VIN.
            if (!report.hasSellerPrice()) {
                dialogHelper.showEditPriceDialog(getContext(), report.vin);
            } else {
                Flow.get(getContext()).set(new Paths.AiReport(report.vin));
            }
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views are bound only after inflation finishes, so bindReport or setValue
        // called earlier would hit null fields.
        ButterKnife.bind(this);
    }

    /**
     * Replaces the model text set by bindReport, which means the views must already be bound.
     */
    public void setValue(String s) {
        model.setText(s);
    }
}
