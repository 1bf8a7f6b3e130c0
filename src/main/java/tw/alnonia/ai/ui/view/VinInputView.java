/*
 * Runs the two-step VIN flow of the tab page. Check looks up the trimmed VIN; on success it stores
 * the VIN in checkedVin and shows the spec view and the add button. Add creates a report for the
 * stored VIN, continues through DialogHelper's fetch function, records an analytics event and
 * opens the edit dialog. Both requests run under a progress dialog and use showError on failure.
 * While the view is attached, it is registered on the event bus, so selecting its tab focuses the
 * VIN field and raises the keyboard.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.phrase.Phrase;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReportCreation;
import tw.alnonia.ai.data.api.model.QueryError;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Snackbars;
import tw.alnonia.ai.util.SoftInputs;
import tw.alnonia.ai.util.Strings;
import tw.alnonia.ai.util.TrackEvents;

/**
 * "Add by VIN" tab page. The typed VIN is looked up for its basic spec, which AddToCheckView
 * shows; confirming creates the report, stores it with its profile and opens the mileage and zip
 * dialog, which then goes Home.
 */
public class VinInputView extends LinearLayout {
    /**
     * Set in the constructor, except in the layout editor, where injection is skipped.
     */
    @Inject Services services;
    @Inject MixpanelAPI mixpanel;
    @Inject DialogHelper dialogHelper;

    FormEditText vinInput;
    /**
     * A successful check makes this view and the add button visible. A later failed check leaves
     * them as they were, still showing the spec of the earlier checkedVin.
     */
    AddToCheckView addToCheckView;
    Button addButton;

    TabLayout tabLayout;
    // The VIN whose basic spec is shown; the one a confirm adds.
    String checkedVin;

    public VinInputView(Context context) {
        this(context, null);
    }

    public VinInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VinInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * An empty field is refused by the FormEditText's own check.
     */
    void onCheckClicked() {
        if (!vinInput.testValidity()) {
            return;
        }
        SoftInputs.hide(this);
        // The VIN is final so the observer can capture it. checkedVin takes this value only on
        // success, so a failed check keeps the VIN from the previous check.
        final String vin = vinInput.getText().toString().trim();

        // doAfterTerminate dismisses this dialog whether the lookup succeeds or fails.
        final ProgressDialog progress = ProgressDialogs.createDefault(getContext());
        progress.show();
        services.getBackend().asyncGetBasicSpec(vin)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Dialogs.dismissAction(progress))
                .subscribe(new OneshotObserver<Attributes>() {
                    @Override
                    public void onNext(Attributes attributes) {
                        // The VIN is stored before the views are shown. A tap on add right
                        // afterwards then uses this checked VIN, not any text typed into the field
                        // since.
                        checkedVin = vin;
                        addToCheckView.setAttributes(attributes);
                        addToCheckView.setVisibility(VISIBLE);
                        addButton.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e, vin);
                    }
                });
    }

    void onAddClicked() {
        // A final local copy is taken so that the request and showError use the same VIN, even if
        // a new check changes checkedVin in the meantime.
        final String vin = checkedVin;
        final ProgressDialog progress = ProgressDialogs.createWithMessageId(getContext(), R.string.processing);
        progress.show();
        // flatMap passes the creation result to DialogHelper's function and continues with the
        // observable it returns. onNext therefore receives that AutoReport, and a failure in
        // either step reaches the single onError.
        services.getBackend().asyncCreateReports(new AutoReportCreation(vin))
                .flatMap(dialogHelper.fetchReportFunc())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Dialogs.dismissAction(progress))
                .subscribe(new OneshotObserver<AutoReport>() {
                    @Override
                    public void onNext(AutoReport report) {
                        // The event takes the VIN, make, year, model and trim from the fetched
                        // report. The year is converted to a string before it is added.
                        TrackEvents.builder(mixpanel)
                                .event(TrackEvent.AddCar)
                                .put("Type", "Vin")
                                .put("Vin", report.vin)
                                .put("Make", report.make)
                                .put("Year", String.valueOf(report.year))
                                .put("Model", report.model)
                                .put("Trim", report.trim)
                                .track();
                        // The dialog is opened with report.vin as the backend returned it, not
                        // with the local vin.
                        dialogHelper.showEditReportDialog(getContext(), report.vin, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e, vin);
                    }
                });
    }

    /**
     * A 404 names the VIN that cannot be found; a network failure and anything else get fixed
     * texts.
     */
    void showError(Throwable e, String vin) {
        Timber.w(e, "Failed to add the car with vin %s", vin);
        // The message starts as the generic text; only a RetrofitError can replace it.
        String message = getResources().getString(R.string.unknown_error);
        if (e instanceof RetrofitError) {
            RetrofitError error = (RetrofitError) e;
            // A network failure is matched by its kind, not by a status code, and is tested first.
            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                message = getResources().getString(R.string.network_unstable);
            } else if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
                // The 404 body may name the VIN. If parsing gives null or a blank vin, the typed
                // VIN is used instead. For example, typing "ABC" with a blank queryError.vin gives
                // a message that names "ABC".
                QueryError queryError = services.parseQueryError(e);
                message = Phrase.from(getContext(), R.string.alert_cannot_find_vin_send_error_message)
                        .put("vin", queryError == null || Strings.isBlank(queryError.vin) ? vin : queryError.vin)
                        .format()
                        .toString();
            }
        }
        Snackbars.show(this, message, Snackbar.LENGTH_LONG, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is registered only while attached, so a detached page ignores tab events.
        EventBuses.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBuses.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * The "Add by VIN" tab was selected: the VIN field takes the focus and the keyboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VinAdapter$VinInputPagerEvent event) {
        // requestFocus returns false when the field cannot take focus, and then the keyboard is
        // not requested.
        if (vinInput.requestFocus()) {
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(vinInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These views are bound here, before any click or tab event can reach the methods that use
        // them.
        vinInput = ButterKnife.findById(this, R.id.vin_input);
        addToCheckView = ButterKnife.findById(this, R.id.add_to_check_view);
        addButton = ButterKnife.findById(this, R.id.vin_input_add);

        ButterKnife.findById(this, R.id.vin_input_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckClicked();
            }
        });
        // Add depends on an earlier successful check, because onAddClicked sends checkedVin and
        // only a check sets it.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClicked();
            }
        });
    }
}
