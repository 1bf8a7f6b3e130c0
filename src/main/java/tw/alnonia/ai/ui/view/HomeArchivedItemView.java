/*
 * Row view for one archived report. setReport fills in the year, make, model, make logo and a
 * sample marker. A tap on either the arrow or the confirmation layout starts the unarchive flow.
 * confirmUnarchive builds an Rx chain on a PublishSubject and hands the subject to the dialog
 * helper's picker. Each value the subject emits runs through the HomeArchivedItemView$2 step,
 * which shows the progress dialog and sends the update. The result reaches HomeArchivedItemView$1
 * on the main thread, where it is stored and refresh events are posted.
 */
package tw.alnonia.ai.ui.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.AutoManufacturer;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.util.Cars;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Samples;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Strings;
import tw.alnonia.ai.util.TrackEvents;

public class HomeArchivedItemView extends RelativeLayout {
    @Inject
    DialogHelper dialogHelper;

    @Bind(R.id.make_logo)
    ImageView makeLogo;
    @Bind(R.id.year)
    TextView year;
    @Bind(R.id.make)
    TextView make;
    @Bind(R.id.model)
    TextView model;
    @Bind(R.id.sample)
    TextView sample;

    @Inject
    MainActivity mainActivity;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    Services services;

    /**
     * Set by setReport and read when confirmUnarchive builds its chain, so the row has to be bound
     * to a report before it can be tapped.
     */
    AutoReport report;

    public HomeArchivedItemView(Context context) {
        this(context, null);
    }

    public HomeArchivedItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeArchivedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection is skipped in the layout editor, so the injected fields stay null there.
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the child views once inflation has added them; setReport depends on these fields.
        ButterKnife.bind(this);
    }

    private void confirmUnarchive(Activity activity) {
        final ProgressDialog dialog = ProgressDialogs.createWithMessageId(getContext(), R.string.processing);

        // Each tap gets a new subject and a new progress dialog, and nothing in the chain runs
        // until the picker emits into the subject.
        final PublishSubject<Integer> subject = PublishSubject.create();
        // The dialog is dismissed once the stream completes or errors, and observeOn moves only
        // the subscriber's callbacks onto the main thread.
        subject
                .flatMap(new HomeArchivedItemView$2(this, dialog))
                .doAfterTerminate(Dialogs.dismissAction(dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeArchivedItemView$1(this));

        dialogHelper.showPickerDialog(activity, subject, 2);
    }

    @OnClick(R.id.arrow_down)
    void onArrowDownClicked() {
        TrackEvents.builder(mixpanel)
                .track(TrackEvent.ClickAppButton)
                .add("ButtonName", "Home Archived Screen: Arrow Down")
                .add("View", "Home Archived Screen")
                .send();
        confirmUnarchive(mainActivity);
    }

    public void setReport(AutoReport report) {
        this.report = report;
        String carName = Cars.describeCar(report);
        year.setText(String.valueOf(report.year));
        make.setText(report.make);
        // The model field shows the description from Cars.describeCar, not report.model directly.
        model.setText(carName);
        // A blank make skips the lookup. An unknown make is caught below. In both cases the logo
        // stays cleared.
        makeLogo.setBackgroundResource(0);
        if (!Strings.isBlank(report.make)) {
            try {
                AutoManufacturer manufacturer = AutoManufacturer.fromName(report.make);
                makeLogo.setBackgroundResource(manufacturer.getResource());
            } catch (Exception e) {
                // leave the logo cleared if the make can't be resolved
            }
        }
        // GONE rather than INVISIBLE, so for other reports the label takes no space in the row.
        sample.setVisibility(Samples.isSampleVin(report.vin) ? VISIBLE : GONE);
    }

    @OnClick(R.id.confirmation_layout)
    void onArrowDownLayoutClicked() {
        TrackEvents.builder(mixpanel)
                .track(TrackEvent.ClickAppButton)
                .add("ButtonName", "Home Archived Screen: Arrow Down")
                .add("View", "Home Archived Screen")
                .send();
        confirmUnarchive(mainActivity);
    }
}
