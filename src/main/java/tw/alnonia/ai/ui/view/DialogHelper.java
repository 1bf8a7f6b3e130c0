/*
 * Builds, shows and wires every dialog, prompt and toast used across the app's screens, as one
 * injected singleton holding the Services, UserManager and analytics client it needs. Choice
 * dialogs report the user's answer through an RxJava PublishSubject that gets at most one value
 * and is then completed, so callers must subscribe before the user can click. Edit dialogs share
 * one pattern: prefill fields from the stored report, then on OK patch only the fields that
 * changed, show a progress dialog until the request ends, and post refresh events or navigate with
 * Flow. The unlock flow chains a backend patch, a profile reload and a local save, and on a 400
 * falls back to the activation or no-credits dialogs defined here. The only mutable state is the
 * dialogShowing flag that keeps the login prompt from stacking.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.andreabaccega.formedittextvalidator.EmailValidator;
import com.andreabaccega.widget.FormEditText;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import flow.Flow;
import flow.History;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.angmarch.views.NiceSpinner;

import retrofit.RetrofitError;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.auth.AuthResponse;
import tw.alnonia.ai.data.api.auth.ResetData;
import tw.alnonia.ai.data.api.auth.User;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.CarProfile;
import tw.alnonia.ai.data.api.model.CarProfileHelper;
import tw.alnonia.ai.data.api.model.Feedback;
import tw.alnonia.ai.data.api.model.Notification;
import tw.alnonia.ai.data.api.model.Patch;
import tw.alnonia.ai.data.api.model.PatchOperationHelper;
import tw.alnonia.ai.data.api.model.Product;
import tw.alnonia.ai.data.api.model.QueryError;
import tw.alnonia.ai.data.api.model.Seller;
import tw.alnonia.ai.data.rx.ErrorObserver;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.ui.misc.MoneyTextWatcher;
import tw.alnonia.ai.util.AnalyticsTrackers;
import tw.alnonia.ai.util.Applications;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.Prices;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Snackbars;
import tw.alnonia.ai.util.Strings;
import tw.alnonia.ai.util.TrackEvents;

@Singleton
public class DialogHelper {

	/**
	 * Source of the backend client, the auto report helper, report patching and error parsing used
	 * by the edit and unlock dialogs.
	 */
	Services services;
    /**
     * Used by the unlock error path and reportSaveAction; the activation methods take their own
     * UserManager argument instead of reading this field.
     */
    UserManager userManager;
    /**
     * Passed to TrackEvents.builder for every button-click and page-view event sent from these
     * dialogs.
     */
    MixpanelAPI mixpanel;

	@Inject
	DialogHelper(Services services, UserManager userManager, MixpanelAPI mixpanel) {
		this.services = services;
        this.userManager = userManager;
        this.mixpanel = mixpanel;
	}

    /**
     * Shows the test drive notice; the OK button has a null listener, so it only closes the
     * dialog, while the caller's dismiss listener fires on every way of closing it, and the shown
     * dialog is returned so the caller can close it too.
     */
    public AlertDialog showDismissableDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.test_drive_content_title)
                .setMessage(R.string.test_drive_content)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(onDismissListener).show();
    }

    /**
     * Returns a subject that emits true for proceed or false for terminate and then completes;
     * since it is a PublishSubject, only subscribers attached before the click see the answer,
     * which holds when the caller subscribes to the return value right away.
     */
    public Observable<Boolean> confirmDialog(Context context, @StringRes int title, String message) {
        final PublishSubject<Boolean> confirmSubject = PublishSubject.create();

        // Not cancelable, so the back key and outside touches cannot close the dialog without one
        // of the two answers being emitted.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.proceed, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The click is tracked before the answer is emitted, so the event is
                        // recorded even if a subscriber throws.
                        TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton).property("ButtonName", "Confirm Fake Vin Dialog: Proceed").property("View", "Confirm Fake Vin Dialog").track();
                        confirmSubject.onNext(true);
                        // Completing after the single value lets subscribers that wait for
                        // termination finish; any later emission is ignored by the completed
                        // subject.
                        confirmSubject.onCompleted();
                    }
                })
                .setNegativeButton(R.string.terminate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton).property("ButtonName", "Confirm Fake Vin Dialog: Terminate").property("View", "Confirm Fake Vin Dialog").track();
                        confirmSubject.onNext(false);
                        confirmSubject.onCompleted();
                    }
                }).show();

        return confirmSubject;
    }

	/**
	 * Shows the feedback form; the layout's own send button closes the dialog, and only text that
	 * is not blank is sent, with success confirmed by a toast and failure only logged.
	 */
	public void showFeedbackDialog(final Context context) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.feedback_dialog, null);
        Button btn = ButterKnife.findById(view, R.id.send);
        final AppCompatEditText edit = ButterKnife.findById(view, R.id.feed_back);

        // Built without dialog buttons because sending is handled by the button inside the
        // inflated layout.
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton).property("ButtonName", "Feedback Dialog: Send Feedback").property("View", "Feedback Dialog").track();
                // The dialog closes on every tap of send, including when the text is blank and
                // nothing is sent.
                dialog.dismiss();
                String text = edit.getEditableText().toString();
                // Text made only of spaces, such as "   ", trims to empty and is treated as blank,
                // so no request is made.
                if (!Strings.isBlank(text.trim())) {
                    // The result is observed on the main thread because the success path shows a
                    // toast.
                    services.getBackend().feedbacks(new Feedback(text))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new OneshotObserver<Integer>() {
                                @Override
                                public void onNext(Integer value) {
                                    showMessage(context, R.string.feedback_sent);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.w(e, "Failed to send feedback.");

                                }
                            });
                }
            }
        });

        dialog.show();
        // The screen view and page event are sent when the dialog opens, whether or not feedback
        // is later sent.
        AnalyticsTrackers.getInstance().sendScreenView("Feedback Screen");
        TrackEvents.builder(mixpanel).event(TrackEvent.ViewAppPage).property("PageName", "FeedbackScreen").track();
	}

    /**
     * Resolves the string resource and shows it through the custom toast; any exception, such as
     * from an unknown resource id, is logged at debug level instead of reaching the caller.
     */
    public void showMessage(Context context, int message) {
        try {
            showToast(context, context.getString(message));
        } catch (Exception ex) {
            Timber.d(ex, "Failed to show send out dialog.");
        }
    }

    /**
     * btn1 becomes the positive button and btn2 the negative one; a cancel by back key or outside
     * touch is routed to btn2Listener as if the second button had been pressed.
     */
    public void showTwoButtonDialog(Context context, @StringRes int message, @StringRes int btn1, @StringRes int btn2,
                                    DialogInterface.OnClickListener btn1Listener, final DialogInterface.OnClickListener btn2Listener) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(btn1, btn1Listener)
                .setNegativeButton(btn2, btn2Listener)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Guarded because callers may pass null for the second button, as the
                        // unlock error path does; then the negative button just closes the dialog
                        // and a cancel does nothing.
                        if (btn2Listener != null) {
                            // The which argument passed here is 0, not
                            // DialogInterface.BUTTON_NEGATIVE, so a listener that checks which can
                            // tell a cancel from a real button press.
                            btn2Listener.onClick(dialogInterface, 0);
                        }
                    }
                }).show();
    }

    /**
     * With a blank vin the dialog shows only the title and message, without the unlock and second
     * button.
     */
    public void showOptionalLinkDialog(final Context context, @StringRes int title, @StringRes int message, final String vin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        if (!Strings.isBlank(vin)) {
            builder.setPositiveButton(R.string.unlock, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton).property("ButtonName", "Learn More Dialog: Unlock").property("View", "Learn More Dialog").track();
                    // AlertDialog closes itself after a button click, so the unlock dialog opens
                    // in place of this one rather than on top of it.
                    showUnlockReportDialog(context, vin);
                }
            });

            builder.setNegativeButton(R.string.cancel, null);
        }

        builder.show();
    }

    /**
     * Prompts for a new version: OK calls Applications.openExternal, while the cancel button and a
     * back-key cancel both go to onNoListener, which therefore must not be null because the cancel
     * listener calls it without a check.
     */
    public void showConfirmDialog(final Context context, final DialogInterface.OnClickListener onNoListener) {

        new AlertDialog.Builder(context).setTitle(R.string.new_version)
                .setMessage(R.string.go_to_update)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Applications.openExternal(context);
                    }
                })
                .setNegativeButton(R.string.cancel, onNoListener)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The which argument is 0 here, while a real cancel button press passes
                        // BUTTON_NEGATIVE.
                        onNoListener.onClick(dialog, 0);
                    }
                })
                .show();

    }

    /**
     * Shows the reset password form prefilled with the given email; a valid email closes the form,
     * shows a progress dialog and calls the backend, and the outcome is shown as a snackbar on the
     * anchor view.
     */
    public void showResetPasswordDialog(final Context context, final View anchor, String email) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final LinearLayout view = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.forgot_password_dialog, null);
        final FormEditText emailText = ButterKnife.findById(view, R.id.email);
        emailText.setText(email);
        emailText.addValidator(new EmailValidator(null));
        builder.setView(view);
        // The listener is null here and replaced in onShow, because the builder's handler always
        // dismisses the dialog on click, which would close it even when the email fails
        // validation.
        builder.setPositiveButton(R.string.reset_password, null);

        final AlertDialog dialog = builder.create();
        // getButton only returns the button once the dialog is shown, so the replacement click
        // listener has to be set from the show callback.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing happens on click unless emailText.testValidity() returns true.
                        if (emailText.testValidity()) {
                            TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton).property("ButtonName", "Reset Password Dialog: Reset Password").property("View", "Reset Password Dialog").track();
                            dialog.dismiss();
                            // Reads the field's current text, which may differ from the email
                            // passed in, and shadows that parameter.
                            String email = emailText.getEditableText().toString();
                            // Dismissed in both onNext and onError, so the spinner never outlives
                            // the request.
                            final ProgressDialog progress = ProgressDialogs.createDefault(context);
                            progress.show();

                            services.getBackend().reset(new ResetData(email))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new OneshotObserver<Void>() {
                                    @Override
                                    public void onNext(Void value) {
                                        progress.dismiss();
                                        Snackbars.show(anchor, R.string.reset_password_success, Snackbar.LENGTH_LONG);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.w(e, "Failed to reset.");
                                        progress.dismiss();

                                        // Only RetrofitError is inspected; any other failure is
                                        // logged above and shows nothing to the user.
                                        if (e instanceof RetrofitError) {
                                            final RetrofitError re = (RetrofitError) e;

                                            // HTTP and NETWORK are the only kinds handled; other
                                            // kinds fall out of the switch with no message.
                                            switch (re.getKind()) {
                                                case HTTP:
                                                    // Only a 400 response shows the server's message;
                                                    // other HTTP statuses show nothing.
                                                    if (re.getResponse().getStatus() == 400) {
                                                        // The try swallows failures from parsing the body, a
                                                        // missing errors object, or an empty list where
                                                        // get(0) throws, leaving only the log line.
                                                        try {
                                                            AuthResponse ar = (AuthResponse) re.getBodyAs(AuthResponse.class);
                                                            String firstError = null;
                                                            // Email errors take priority over password errors:
                                                            // with errors.email = ["taken"] and errors.password
                                                            // = ["short"], the snackbar shows "taken".
                                                            if (ar.errors.email != null) {
                                                                firstError = ar.errors.email.get(0);
                                                            } else if (ar.errors.password != null) {
                                                                firstError = ar.errors.password.get(0);
                                                            } else {
                                                                // When neither list is present, the snackbar is
                                                                // still shown, with an empty string as its text.
                                                                firstError = "";
                                                            }
                                                            Snackbars.showColored(anchor, firstError, Snackbar.LENGTH_LONG, Color.RED, Color.WHITE);
                                                        } catch (Exception ex) {
                                                        }
                                                    }
                                                    break;
                                                case NETWORK:
                                                    // Any exception from showing the snackbar is
                                                    // swallowed, so onError never throws.
                                                    try {
                                                        Snackbars.showColored(anchor, R.string.network_unstable, Snackbar.LENGTH_LONG, Color.RED, Color.WHITE);
                                                    } catch (Exception ex) {
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                });
                        }
                    }
                });
            }
        });

        dialog.show();
        AnalyticsTrackers.getInstance().sendScreenView("Reset Password Screen");
    }

    /**
     * Shows a notification's message in a centered DialogPlus sized to 80% of the screen width;
     * the open and close buttons are made visible and wired only when the notification's action
     * string parses.
     */
    public void showNotificationDialog(Context context, WindowManager windowManager, Notification data) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_notification, null);
        TextView hint = ButterKnife.findById(view, R.id.hint);
        Button open = ButterKnife.findById(view, R.id.ok);
        Button close = ButterKnife.findById(view, R.id.close);

        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // For a display 1080 px wide the dialog content is (int) (1080 * 0.8) = 864 px wide; the
        // cast truncates any fraction.
        int width = (int) (size.x * 0.8);

        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true)
                .setContentWidth(width)
                .setGravity(Gravity.CENTER)
                .create();

        hint.setText(data.message);
        Timber.d("notification action: %s", data.action);
        // Besides returning the action, createAction sets the open button's text from the action
        // string.
        final NotificationAction action = NotificationActionType.createAction(context, data.action, open);

        // A null action means a blank, malformed or unknown action string, and then no code here
        // makes either button visible.
        if (action != null) {
            open.setVisibility(View.VISIBLE);
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is closed before the action runs, so navigation or an opened URL
                    // is not left behind an open dialog.
                    Dialogs.dismissQuietly(dialog);
                    action.perform();
                }
            });

            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialogs.dismissQuietly(dialog);
                }
            });
        }

        dialog.show();
    }

    /**
     * Shows text in a custom centered toast with short duration; any failure while inflating or
     * showing is logged at debug level instead of thrown.
     */
    public void showToast(Context context, String text) {
        try {
            // Wrapping the context in the device default dialog theme makes the toast layout
            // resolve its theme attributes against that theme rather than the caller's.
            Context toastContext = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Dialog);
            LayoutInflater inflater = LayoutInflater.from(toastContext);
            // The empty text is never seen, because the inflated layout replaces the toast's view
            // before show.
            Toast toast = Toast.makeText(toastContext, "", Toast.LENGTH_SHORT);

            View view = inflater.inflate(R.layout.dialog_toast, null);
            TextView msg = ButterKnife.findById(view, R.id.msg);
            msg.setText(text);

            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception ex) {
            Timber.d(ex, "Failed to show send out dialog.");
        }
    }

    /**
     * Edits a report's mileage and zip code; when needNavToHome is true, each way out of the
     * dialog (back-key cancel, the cancel button, success or failure of the update) ends on the
     * Home path.
     */
    public void showEditReportDialog(final Context context, final String vin, final boolean needNavToHome) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_mileage_zipcode, null);
        builder.setView(view);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (needNavToHome) {
                    Flow.get(context).set(new Paths.Home());
                }
            }
        });
        final AlertDialog dialog = builder.create();

        final TextInputEditText mileageText = ButterKnife.findById(view, R.id.mileage);
        final TextInputEditText zipText = ButterKnife.findById(view, R.id.zip);
        // Prefills the fields from the stored report; a field is filled only when the report has
        // that value, otherwise it stays empty.
        services.getAutoReportHelper().loadReport(vin, new Action1<AutoReport>() {
            @Override
            public void call(AutoReport autoReport) {
                if (autoReport.hasZipcode()) {
                    zipText.setText(autoReport.zipcode);
                }

                if (autoReport.hasMileage()) {
                    // Formats the mileage as a plain decimal, so 45000 becomes "45000" with no
                    // separators, the form that Integer.parseInt reads back on OK.
                    mileageText.setText(String.format("%d", autoReport.mileage));
                }
            }
        });

        Button cancel = ButterKnife.findById(view, R.id.cancel);
        Button ok = ButterKnife.findById(view, R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialogs.dismissQuietly(dialog);
                final ProgressDialog progress = ProgressDialogs.createWithMessageId(context, R.string.updating);
                progress.show();

                // Both values are read at click time, before the asynchronous work, so later edits
                // cannot change what is sent.
                final String zip = zipText.getEditableText().toString();
                final String miles = mileageText.getEditableText().toString();

                // The stored report is compared with the entered values so that only changed
                // fields become patch operations.
                services.getAutoReportHelper().observeReport(vin)
                        .flatMap(new Func1<AutoReport, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(AutoReport report) {
                                Observable<Boolean> result = null;

                                // With no stored report the chain yields false without any
                                // request.
                                if (report == null) {
                                    result = Observable.just(false);
                                } else {
                                    PatchOperationHelper helper = new PatchOperationHelper();
                                    // check mileage
                                    try {
                                        // Empty or non-numeric mileage makes parseInt throw, and
                                        // the catch below skips the mileage patch instead of
                                        // failing the update.
                                        int value = Integer.parseInt(miles);
                                        // Example: entered "45000" against a stored 42000 adds a
                                        // REPLACE of MILEAGE with "45000"; entering "42000" adds
                                        // nothing.
                                        if (!report.hasMileage() || value != report.mileage) {
                                            helper = helper.addStringOperation(
                                                    Patch.Operation.REPLACE,
                                                    Patch.Path.MILEAGE,
                                                    miles);
                                        }
                                    } catch (Exception e) {
                                        // ignore the exception
                                    }

                                    // check zip
                                    try {
                                        // Only a zip of exactly five characters is considered, so
                                        // "9410" is ignored; with the stored zip "94105", entering
                                        // "94107" adds a REPLACE and entering "94105" does not.
                                        if (zip.length() == 5 && (!report.hasZipcode()
                                                || zip.compareTo(report.zipcode) != 0)) {
                                            helper = helper.addStringOperation(
                                                    Patch.Operation.REPLACE,
                                                    Patch.Path.ZIPCODE,
                                                    zip);
                                        }
                                    } catch (Exception e) {
                                        // ignore the exception
                                    }

                                    // With nothing changed no request is made and false flows on,
                                    // so the progress dialog still closes and the Home navigation
                                    // still runs.
                                    if (helper.getPatches().size() == 0) {
                                        result = Observable.just(false);
                                    } else {
                                        // patch the report
                                        result = services.patchReports(vin, helper);
                                    }
                                }

                                return result;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(Dialogs.dismissAction(progress))
                        .subscribe(new OneshotObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean value) {
                                // Only a true result posts the reviews refresh; the Home refresh
                                // and navigation below depend only on needNavToHome.
                                if (value) {
                                    AiReportReviewsView.postRefreshEvent();
                                }

                                if (needNavToHome) {
                                    HomeCheckedView.postRefreshEvent();

                                    Flow.get(context).set(new Paths.Home());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.w(e, "Failed to the auto report with vin %s", vin);
                                // A non-blank server message is shown as is; otherwise the generic
                                // unknown error text is shown.
                                QueryError queryError = services.parseQueryError(e);
                                if (queryError != null && !Strings.isBlank(queryError.message)) {
                                    showToast(context, queryError.message);
                                } else {
                                    showMessage(context, R.string.unknown_error);
                                }

                                if (needNavToHome) {
                                    HomeCheckedView.postRefreshEvent();

                                    Flow.get(context).set(new Paths.Home());
                                }
                            }
                        });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialogs.dismissQuietly(dialog);
                if (needNavToHome) {
                    Flow.get(context).set(new Paths.Home());
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends true to the caller's subject when the user gives up, or false on the cancel button or
     * a back-key cancel, and completes it in every case, so the caller always gets exactly one
     * answer unless the dialog is closed by some other means.
     */
    public void showGiveUpTestDriveDialog(final Context context, final PublishSubject<Boolean> statusSubject) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.title_give_up_test_drive);
        builder.setMessage(R.string.give_up_test_drive);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton).property("ButtonName", "Give Up Test Drive Dialog: Give Up").property("View", "Give Up Test Drive Dialog").track();
                statusSubject.onNext(true);
                statusSubject.onCompleted();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                statusSubject.onNext(false);
                statusSubject.onCompleted();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                statusSubject.onNext(false);
                statusSubject.onCompleted();
            }
        });
        builder.show();
    }


    /**
     * Only the option whose index matches visibleOption (0 camera, 1 gallery, 2 cancel) is made
     * visible here. Any other index makes none of them visible. Each option reports the same index
     * it is checked against here.
     */
    public void showPickerDialog(Context context, final PublishSubject<Integer> pickResult, int visibleOption) {
        LinearLayout pick = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_picker, null);
        LinearLayout camera = ButterKnife.findById(pick, R.id.capture_photo);
        LinearLayout gallery = ButterKnife.findById(pick, R.id.choose_from_library);
        LinearLayout cancel = ButterKnife.findById(pick, R.id.cancel_pick);
        if (visibleOption == 0) {
            camera.setVisibility(View.VISIBLE);
        } else if (visibleOption == 1) {
            gallery.setVisibility(View.VISIBLE);
        } else if (visibleOption == 2) {
            cancel.setVisibility(View.VISIBLE);
        }

        // The picker sheet is anchored to the bottom of the screen.
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(pick))
                .setGravity(Gravity.BOTTOM)
                .create();

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is emitted and the subject completed before the sheet is dismissed;
                // once completed, later taps emit nothing to subscribers.
                pickResult.onNext(0);
                pickResult.onCompleted();
                Dialogs.dismissQuietly(dialog);
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickResult.onNext(1);
                pickResult.onCompleted();
                Dialogs.dismissQuietly(dialog);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickResult.onNext(2);
                pickResult.onCompleted();
                Dialogs.dismissQuietly(dialog);
            }
        });

        dialog.show();
    }


    /**
     * Asks for a VIN, offering suggestions in a spinner; OK emits the text field's content and
     * completes, while skip completes with no value, which is how subscribers tell the two apart.
     */
    public void showEnterVinDialog(Context context, final PublishSubject<String> vinSubject, final List<String> suggestVins) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_enter_vin, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();

        Button skip = ButterKnife.findById(view, R.id.skip);
        Button ok = ButterKnife.findById(view, R.id.ok);
        final FormEditText vinEdit = ButterKnife.findById(view, R.id.edit);

        NiceSpinner vinSpin = ButterKnife.findById(view, R.id.vin_spin);
        // The same list backs the spinner and the lookup below, so a selected position i is read
        // back as suggestVins.get(i).
        vinSpin.attachDataSource(suggestVins);
        vinSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a suggestion overwrites whatever was typed; the user can still edit it
                // before pressing OK.
                vinEdit.setText(suggestVins.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton).property("ButtonName", "Enter Vin Dialog: Skip").property("View", "Enter Vin Dialog").track();
                vinSubject.onCompleted();
                Dialogs.dismissQuietly(dialog);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton).property("ButtonName", "Enter Vin Dialog: Ok").property("View", "Enter Vin Dialog").track();
                // The raw text is emitted as typed, without calling testValidity, so an empty
                // string can reach the subscriber.
                vinSubject.onNext(vinEdit.getText().toString());
                vinSubject.onCompleted();
                Dialogs.dismissQuietly(dialog);
            }
        });
        dialog.show();
    }

    /**
     * Hosts the PaymentDialog view in an AlertDialog and hands it the dialog, the product and the
     * listener, so payment progress and closing are left to that view.
     */
    public void showPaymentDialog(final Context context, Product product, PaymentDialog.PaymentStateListener paymentListener) {
        PaymentDialog paymentDialog = (PaymentDialog) LayoutInflater.from(context)
                .inflate(R.layout.dialog_payment, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the back key and outside touches cannot close the payment dialog.
        builder.setView(paymentDialog).setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        paymentDialog.setDialog(alertDialog);
        paymentDialog.bindProduct(product);
        paymentDialog.setPaymentStateListener(paymentListener);

        alertDialog.show();
    }

    /**
     * True while the login prompt is on screen; set after showing it and reset by its dismiss
     * listener, and read only by showLoginPromptOnce.
     */
    boolean dialogShowing;
    public boolean showActivationIfNeeded(Context context, UserManager userManager) {
        // Same as the three-argument form with unLock false, so an unconfirmed user always gets
        // the dialog.
        return showActivationIfNeeded(context, userManager, false);
    }

    /**
     * Returns true exactly when the dialog is shown: a confirmed user gets nothing; an unconfirmed
     * user gets it every time with unLock false, but with unLock true only while the cleaning flag
     * is still false.
     */
    public boolean showActivationIfNeeded(Context context, UserManager userManager, boolean unLock) {
        boolean result = false;
        if (!userManager.isConfirmed() && !(unLock && userManager.isCleaning())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            NeedActivationDialog cleanDialog = (NeedActivationDialog) LayoutInflater.from(context)
                    .inflate(R.layout.dialog_need_activation, null);

            builder.setView(cleanDialog);
            AlertDialog dialog = builder.create();
            cleanDialog.setDialog(dialog);
            dialog.show();
            // Setting the flag after showing means the next call with unLock true for a still
            // unconfirmed user returns false and shows nothing.
            userManager.setCleaning(true);
            result = true;
        }

        return result;
    }

    /**
     * Shows the login prompt unless one is already showing, so repeated calls while it is open add
     * no second dialog.
     */
    public void showLoginPromptOnce(final Context context) {
        if (!dialogShowing) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context)
                    .inflate(R.layout.dialog_need_login, null);
            builder.setView(relativeLayout);
            Button login = ButterKnife.findById(relativeLayout, R.id.login);

            final AlertDialog dialog = builder.create();
            login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialogs.dismissQuietly(dialog);
                    History h = History.single(new Paths.Login());
                    // REPLACE with a single Login entry clears the whole back stack, so back
                    // cannot return to the screen that needed a login.
                    Flow.get(context).setHistory(h, Flow.Direction.REPLACE);
                }
            });

            // Not cancelable, so the login button is the only control in this dialog that closes
            // it.
            dialog.setCancelable(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the flag on dismiss lets a later call show the prompt again.
                    dialogShowing = false;
                }
            });
            dialog.show();
            dialogShowing = true;
        }
    }

    /**
     * Asks whether to reconnect after the connection is lost: connect emits true, terminate emits
     * false, and the subject completes either way; not cancelable, so one of the two answers is
     * always chosen.
     */
    public void showFakeVinDialog(final Context context, final PublishSubject<Boolean> confirmSubject) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.bluetooth_lost)
                .setCancelable(false)
                .setPositiveButton(R.string.connect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmSubject.onNext(true);
                        confirmSubject.onCompleted();
                    }
                })
                .setNegativeButton(R.string.terminate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmSubject.onNext(false);
                        confirmSubject.onCompleted();
                    }
                })
                .show();
    }

    /**
     * The DTC details of a locked report: the dialog offers to unlock it.
     */
    public void showDetailDialog(Context context, String vin) {
        showOptionalLinkDialog(context, R.string.get_detail, R.string.dialog_get_detail_message, vin);
    }

    public void showEditReport(Context context, String vin) {
        // Same dialog without navigating to Home on any exit.
        showEditReportDialog(context, vin, false);
    }

    /**
     * Shows the referral variant of the activation dialog to an unconfirmed user; unlike
     * showActivationIfNeeded it neither touches the cleaning flag nor reports whether it showed.
     */
    public void showActivationDialog(Context context, UserManager userManager) {
        if (!userManager.isConfirmed()) {
            final Context appContext = context;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            NeedActivationDialog cleanDialog = (NeedActivationDialog) LayoutInflater.from(context)
                    .inflate(R.layout.dialog_need_activation_referral, null);

            builder.setView(cleanDialog);
            AlertDialog dialog = builder.create();
            cleanDialog.setDialog(dialog);
            // Any dismissal, however it happens, replaces the back stack with Home alone.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    Flow.get(appContext).setHistory(History.single(new Paths.Home()), Flow.Direction.REPLACE);
                }
            });
            dialog.show();
        }
    }

    /**
     * Shows the legal notices layout in a dialog with no buttons, closed only by back key or
     * outside touch.
     */
    public void showEmptyDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.legal_notices);
        builder.show();
    }

    /**
     * Edits the seller price of a report, patching it only when the entered price differs from the
     * stored one, and refreshing the report views on success.
     */
    public void showEditPriceDialog(final Context context, final String vin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LinearLayout view = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_offer_price, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        final TextInputEditText priceText = ButterKnife.findById(view, R.id.price);
        services.getAutoReportHelper().loadReport(vin, new Action1<AutoReport>() {
            @Override
            public void call(AutoReport autoReport) {
                // The money watcher is attached before the stored price is set, so the prefilled
                // value passes through the same formatting as typed input; it is attached only
                // once the report callback runs.
                priceText.addTextChangedListener(new MoneyTextWatcher(priceText));

                if (autoReport.hasSellerPrice()) {
                    priceText.setText(Prices.formatPrice((int) autoReport.sellerPrice));
                }
            }
        });

        Button cancel = ButterKnife.findById(view, R.id.cancel);
        Button ok = ButterKnife.findById(view, R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialogs.dismissQuietly(dialog);
                final ProgressDialog progress = ProgressDialogs.createWithMessageId(context, R.string.updating);
                progress.show();

                // Read at click time, before the asynchronous work, as the formatted text shown in
                // the field.
                final String price = priceText.getEditableText().toString();

                services.getAutoReportHelper().observeReport(vin)
                        .flatMap(new Func1<AutoReport, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(AutoReport report) {
                                Observable<Boolean> result = null;

                                if (report == null) {
                                    result = Observable.just(false);
                                } else {
                                    PatchOperationHelper helper = new PatchOperationHelper();
                                    // check the price
                                    try {
                                        // Prices.parsePrice turns the formatted text back into an
                                        // integer; if it throws, the catch skips the price patch
                                        // and the update yields false.
                                        int value = Prices.parsePrice(price);
                                        if (!report.hasSellerPrice() || value != report.sellerPrice) {
                                            // The patch carries the parsed integer as plain digits
                                            // rather than the formatted text from the field.
                                            helper = helper.addStringOperation(
                                                    Patch.Operation.REPLACE,
                                                    Patch.Path.SELLER_PRICE,
                                                    Integer.toString(value));
                                        }
                                    } catch (Exception e) {
                                        // ignore the exception
                                    }

                                    // With no change, no request is made and false flows on, so
                                    // the progress dialog still closes and nothing is refreshed.
                                    if (helper.getPatches().size() == 0) {
                                        result = Observable.just(false);
                                    } else {
                                        // patch the report
                                        result = services.patchReports(vin, helper);
                                    }
                                }

                                return result;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(Dialogs.dismissAction(progress))
                        .subscribe(new OneshotObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean value) {
                                // Unlike the mileage dialog, this one never navigates; a true
                                // result refreshes both the reviews and home lists.
                                if (value) {
                                    AiReportReviewsView.postRefreshEvent();
                                    HomeCheckedView.postRefreshEvent();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e("Failed to update offer price");
                                QueryError queryError = services.parseQueryError(e);
                                if (queryError != null && !Strings.isBlank(queryError.message)) {
                                    showToast(context, queryError.message);
                                } else {
                                    showMessage(context, R.string.unknown_error);
                                }
                            }
                        });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialogs.dismissQuietly(dialog);
            }
        });
        dialog.show();
    }

    /**
     * Edits a report's seller contact fields, prefilled from the stored car profile, and on
     * success also writes the returned seller into the local car profile.
     */
    public void showEditSellerInfoDialog(final Context context, final String vin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_seller, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        Button cancel = ButterKnife.findById(view, R.id.cancel);
        Button ok = ButterKnife.findById(view, R.id.ok);

        final TextInputEditText nameEdit = ButterKnife.findById(view, R.id.name);
        final TextInputEditText emailEdit = ButterKnife.findById(view, R.id.email);
        final TextInputEditText phoneEdit = ButterKnife.findById(view, R.id.phone);
        final TextInputEditText notesEdit = ButterKnife.findById(view, R.id.notes);

        services.getAutoReportHelper().loadReport(vin, new Action1<AutoReport>() {
            @Override
            public void call(AutoReport autoReport) {
                // Each link is checked, so a report without a car profile or seller leaves all
                // four fields empty.
                if (autoReport != null
                        && autoReport.carProfile != null
                        && autoReport.carProfile.seller != null) {
                    nameEdit.setText(autoReport.carProfile.seller.name);
                    emailEdit.setText(autoReport.carProfile.seller.email);
                    phoneEdit.setText(autoReport.carProfile.seller.phone);
                    notesEdit.setText(autoReport.carProfile.seller.note);
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a blank VIN the OK tap does nothing and the dialog stays open.
                if (!Strings.isBlank(vin)) {
                    TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton).property("ButtonName", "Edit Seller Info Dialog: OK").property("View", "Edit Seller Info Dialog").track();
                    String name = nameEdit.getText().toString();
                    String email = emailEdit.getText().toString();
                    String phone = phoneEdit.getText().toString();
                    String notes = notesEdit.getText().toString();

                    Dialogs.dismissQuietly(dialog);
                    final ProgressDialog spinner = ProgressDialogs.createDefault(context);
                    spinner.show();
                    services.getBackend()
                            .updateSeller(vin, new Seller(name, email, phone, null, notes))
                            .doAfterTerminate(Dialogs.dismissAction(spinner))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new OneshotObserver<Seller>() {
                                @Override
                                public void onNext(Seller value) {

                                    try {
                                        // The local copy is updated only when a car profile for
                                        // this VIN exists; otherwise the backend change is kept
                                        // but nothing is saved or refreshed.
                                        CarProfile cp = CarProfileHelper.findByVin(vin);
                                        if (cp == null) {
                                            Timber.d("Car profile is null.");
                                        } else {
                                            cp.seller = value;
                                            cp.save();
                                            AiReportReviewsView.postRefreshEvent();
                                        }
                                    } catch (Exception ex) {
                                        Timber.d(ex, "Failed to update seller information in the db.");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.w(e, "Failed to update seller information.");
                                    showMessage(context, R.string.unknown_error);
                                }
                            });
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialogs.dismissQuietly(dialog);
            }
        });

        dialog.show();
    }

    /**
     * Shows the unlock confirmation for a report; OK patches the report as unlocked, reloads its
     * profile, saves it and refreshes the views, and a 400 response falls back to the activation
     * or no-credits dialogs.
     */
    public void showUnlockReportDialog(final Context context, final String vin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final UnlockReportDialog unlockDialog = (UnlockReportDialog) LayoutInflater.from(context).inflate(R.layout.dialog_unlock_report, null);
        unlockDialog.showReport(vin);
        builder.setView(unlockDialog);
        final AlertDialog alertDialog = builder.create();
        unlockDialog.setListener(new UnlockReportDialog$UnLockReportListener() {
            @Override
            public void onOk() {
                Dialogs.dismissQuietly(alertDialog);
                // request to unlock the report
                PatchOperationHelper helper = new PatchOperationHelper();
                // A single REPLACE sets the UNLOCKED path to true; the helper's patches are then
                // sent as the request body.
                helper.addBooleanOperation(
                        Patch.Operation.REPLACE,
                        Patch.Path.UNLOCKED,
                        true);
                ProgressDialog spinner = ProgressDialogs.createDefault(context);
                spinner.show();
                // Order matters: the patch response feeds fetchReportFunc, whose reloaded report
                // is saved by reportSaveAction before the result reaches the main thread.
                services.getBackend()
                        .asyncPatchReports(vin, helper.getPatches())
                        .flatMap(fetchReportFunc())
                        .doOnNext(reportSaveAction())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(Dialogs.dismissAction(spinner))
                        .subscribe(new OneshotObserver<AutoReport>() {
                            @Override
                            public void onNext(AutoReport value) {
                                // The event uses the VIN of the reloaded report, not the argument.
                                TrackEvents.builder(mixpanel).event(TrackEvent.UnlockAIReport).property("Vin", value.vin).track();
                                AiReportReviewsView.postRefreshEvent();
                                AiReportAnalysisView.postRefreshEvent();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d(e, "Failed to unlock report.");

                                if (e instanceof RetrofitError) {
                                    RetrofitError re = (RetrofitError) e;
                                    if (re.getKind() == RetrofitError.Kind.HTTP) {
                                        // If reading the status throws, for example when there is
                                        // no response, the handler returns without showing
                                        // anything.
                                        int status = 0;
                                        try {
                                            status = re.getResponse().getStatus();
                                            Timber.d("Status code:%d", status);
                                        } catch (Exception ex) {
                                            return;
                                        }

                                        // Only a 400 is handled; it shows the activation dialog
                                        // for an unconfirmed user, otherwise the no-credits prompt
                                        // whose first button opens the Payment path.
                                        if (status == 400) {
                                            if (!showActivationIfNeeded(context, userManager)) {
                                                showTwoButtonDialog(context,
                                                        R.string.no_credits,
                                                        R.string.get_more,
                                                        R.string.cancel,
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                TrackEvents.builder(mixpanel).event(TrackEvent.ClickAppButton).property("ButtonName", "Unlock Report Dialog: Get More").property("View", "Unlock Report Dialog").track();
                                                                Flow.get(context).set(new Paths.Payment());
                                                            }
                                                        },
                                                        null);
                                            }
                                        }
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onCancel() {
                Dialogs.dismissQuietly(alertDialog);
            }
        });
        alertDialog.show();
    }

    /**
     * Maps the report returned by the unlock patch to the observable from
     * services.loadReportProfile, which the unlock chain then emits in its place.
     */
    final Func1<AutoReport, Observable<AutoReport>> fetchReportFunc() {
        return new Func1<AutoReport, Observable<AutoReport>>() {
            @Override
            public Observable<AutoReport> call(AutoReport report) {

                return services.loadReportProfile(report);
            }
        };
    }

    /**
     * Runs as a side effect for each unlocked report: starts a user refresh whose result is not
     * awaited and whose errors are only logged, then saves the report through the auto report
     * helper.
     */
    final Action1<AutoReport> reportSaveAction() {
        return new Action1<AutoReport>() {
            @Override
            public void call(AutoReport report) {

                // The refresh is subscribed on its own, so the report is saved without waiting for
                // it and a failed refresh does not fail the unlock.
                userManager.refreshUser(false).subscribe(new ErrorObserver<User>() {
                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("Failed to get profile from backend.");
                    }
                });

                services.getAutoReportHelper().saveReport(report);
            }
        };
    }

    /**
     * An action run when the notification's open button is clicked.
     */
    interface NotificationAction extends Action {
        void perform();
    }

    /**
     * Kinds of action a notification's action string can name; NONE covers every type string other
     * than "page" or "link" and produces no action.
     */
    enum NotificationActionType {
        PAGE,
        LINK,
        NONE;

        // The action string has the form "type#button text#target".
        static NotificationAction createAction(final Context context, String action, Button actionButton) {
            NotificationAction result = null;
            // A null context or a blank action string gives a null action.
            if (null != context && !Strings.isBlank(action)) {
                // The string must split into exactly three parts: "page#Add car#addCarByVin" gives
                // type PAGE, button text "Add car" and target "addCarByVin"; a '#' inside the
                // target makes more parts, and a trailing empty target such as "link#Open#" is
                // dropped by split, leaving two, so both give null.
                String[] parts = action.split("#");
                if (parts.length == 3) {
                    NotificationActionType type = typeOf(parts[0]);
                    // A NONE type matches no case, so result stays null.
                    switch (type) {
                        case PAGE:
                            if (actionButton != null) {
                                actionButton.setText(parts[1]);
                            }
                            final History.Builder historyBuilder = History.emptyBuilder();

                            // Only the target "addCarByVin" is recognised, giving a history of
                            // Home then Vin; any other page target leaves the builder empty.
                            if (TextUtils.equals(parts[2], "addCarByVin")) {
                                historyBuilder.push(new Paths.Home()).push(new Paths.Vin());
                            }

                            result = new NotificationAction () {
                                @Override
                                public void perform() {
                                    // The history is built when the button is clicked, from the
                                    // builder filled while parsing.
                                    History history = historyBuilder.build();
                                    Flow.get(context).setHistory(history, Flow.Direction.REPLACE);
                                }
                            };
                            break;
                        case LINK:
                            if (actionButton != null) {
                                actionButton.setText(parts[1]);
                            }

                            // The third part is used as given, with no check that it is a valid
                            // URL.
                            final String url = parts[2];
                            result = new NotificationAction() {
                                @Override
                                public void perform() {
                                    Applications.openUrl(context, url);
                                }
                            };
                            break;
                    }
                }
            }

            return result;
        }

        /**
         * The match is exact and case-sensitive, so "Page" or a null string maps to NONE.
         */
        static NotificationActionType typeOf(String type) {
            if (TextUtils.equals(type, "page")) {
                return PAGE;
            } else if (TextUtils.equals(type, "link")) {
                return LINK;
            } else {
                return NONE;
            }
        }
    }
}
