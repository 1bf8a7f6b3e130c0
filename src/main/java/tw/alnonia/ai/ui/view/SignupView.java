/*
 * Sign-up screen as a RelativeLayout that gets its services injected in the constructor, binds its
 * form views in onFinishInflate, and turns button clicks into tracked actions. Email sign-up
 * validates three inputs and calls UserManager.register; Facebook sign-up obtains a token and
 * calls UserManager.login. Both hand the resulting Observable to subscribeAuth, which shows a
 * progress dialog, navigates to Home on a response and shows a red error Snackbar on Retrofit
 * failures. That Snackbar is the view's only shared state and is dismissed when the user edits
 * email or password or when the view leaves the window.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.formedittextvalidator.EmailValidator;
import com.andreabaccega.formedittextvalidator.Validator;
import com.andreabaccega.widget.FormEditText;
import com.facebook.CallbackManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import flow.Flow;
import flow.History;
import flow.path.Path;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.auth.AuthResponse;
import tw.alnonia.ai.data.api.auth.EmailAuthData;
import tw.alnonia.ai.data.api.auth.SocialAuthData;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.data.api.model.UserName;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.util.Applications;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Facebooks;
import tw.alnonia.ai.util.NetworkAccessRetry;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Snackbars;
import tw.alnonia.ai.util.SoftInputs;
import tw.alnonia.ai.util.Strings;
import tw.alnonia.ai.util.TrackEvents;

public class SignupView extends RelativeLayout {

    /**
     * Injected fields are filled in the constructor, so they are ready before onFinishInflate and
     * any click.
     */
    @Inject
    CallbackManager callbackManager;
    @Inject
    MainActivity mainActivity;
    @Inject
    UserManager userManager;
    @Inject
    MixpanelAPI mixpanel;

    @Inject
    NetworkAccessRetry networkAccessRetry;

    /**
     * Bound view fields stay null until ButterKnife.bind runs in onFinishInflate.
     */
    @Bind(R.id.email)
    FormEditText emailInput;
    @Bind(R.id.name)
    FormEditText nameInput;
    @Bind(R.id.password)
    FormEditText passwordInput;
    @Bind(R.id.gender)
    Spinner spinner;

    /**
     * Holds the latest error Snackbar from subscribeAuth so the text watcher and
     * onDetachedFromWindow can dismiss it.
     */
    Snackbar snackbar;

    public SignupView(Context context) {
        this(context, null);
    }

    public SignupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The layout editor has no object graph, so injection is skipped in edit mode and the
        // injected fields stay null there.
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because every following step dereferences the bound input and
        // spinner fields.
        ButterKnife.bind(this);

        // Any edit to email or password hides a pending error Snackbar; the name input is not
        // watched, so editing it leaves the error visible.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Snackbars.dismiss(snackbar);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        emailInput.addTextChangedListener(watcher);
        passwordInput.addTextChangedListener(watcher);

        // These validators run only when onSignUpClicked calls testValidity, not while typing.
        emailInput.addValidator(new EmailValidator(null));
        passwordInput.addValidator(new PasswordLengthValidator());

        // The current Flow path carries optional email and password values; blank ones are skipped
        // so the inputs keep their empty state.
        Paths.Signup signup = Path.get(getContext());
        if (!Strings.isBlank(signup.email)) {
            emailInput.setText(signup.email);
        }
        if (!Strings.isBlank(signup.password)) {
            passwordInput.setText(signup.password);
        }

        // Entry 0 is a hint: it is the initial selection, and if the user never picks another
        // entry its text is what onSignUpClicked sends as gender.
        String[] genders = new String[]{
                "GENDER",
                "MALE",
                "FEMALE"
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.view_spinner_item, genders) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view;
                // Position 0 gets a hidden zero-height TextView so the hint cannot be picked from
                // the list; other rows pass null instead of convertView so a recycled hidden view
                // is never reused for a visible row.
                if (position == 0) {
                    // Set the hint text view Height is 0 size
                    TextView tv = new TextView(getContext());
                    tv.setHeight(0);
                    tv.setVisibility(GONE);
                    view = tv;
                } else {
                    // Other items are view normal
                    view = super.getDropDownView(position, null, parent);
                }
                // Disable vertical scroll bar
                parent.setVerticalScrollBarEnabled(false);
                return view;
            }

        };
        // The closed spinner uses view_spinner_item while the open list uses the platform dropdown
        // row layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The Snackbar is indefinite, so it is dismissed here rather than left outliving the view.
        super.onDetachedFromWindow();
        Snackbars.dismiss(snackbar);
    }

    @OnClick(R.id.facebook_signup)
    void onFbSignUpClicked() {
        // The click is tracked before login starts, so it is recorded even if Facebook login is
        // cancelled or fails.
        TrackEvents.with(mixpanel)
                .setName(TrackEvent.ClickAppButton)
                .addProperty("ButtonName", "Signup Screen: Facebook")
                .addProperty("View", "Signup Screen")
                .track();
        // The listener runs only once a token arrives; unlike email sign-up, the login call has no
        // retryWhen, so a network failure goes straight to onError.
        Facebooks.loginWithFacebook(mainActivity, callbackManager, new Facebooks.OnSuccessListener() {
            @Override
            public void onTokenReceived(SocialAuthData authData) {
                subscribeAuth(userManager
                        .login(authData)
                        .map(response -> {
                            TrackEvents.with(mixpanel)
                                    .setName(TrackEvent.SignUpSuccess)
                                    .addProperty("Source", "Facebook")
                                    .track();
                            return response;
                        })
                );
            }
        });
    }

    @OnClick(R.id.signup)
    void onSignUpClicked() {
        // The && chain stops at the first invalid field, so only that field's validator runs and
        // shows its error; the click is tracked only when all three pass.
        if (emailInput.testValidity() &&
                passwordInput.testValidity() &&
                nameInput.testValidity()) {
            TrackEvents.with(mixpanel)
                    .setName(TrackEvent.ClickAppButton)
                    .addProperty("ButtonName", "Signup Screen: Sign up")
                    .addProperty("View", "Signup Screen")
                    .track();
            // The keyboard is hidden before the progress dialog appears so it does not cover the
            // form or the error Snackbar.
            SoftInputs.hideSoftInputMethod(this);
            String email = emailInput.getEditableText().toString();
            String password = passwordInput.getEditableText().toString();
            String nameStr = nameInput.getEditableText().toString();
            String gender = spinner.getSelectedItem().toString();

            // The same password string fills both password arguments of EmailAuthData.
            EmailAuthData authData = new EmailAuthData(email, password, password);
            UserName name = new UserName.Builder().setNickName(nameStr).setGender(gender).build();
            // retryWhen resubscribes to register according to NetworkAccessRetry, and the success
            // event is tracked in map only when a response is actually emitted.
            subscribeAuth(userManager
                    .register(authData, name)
                    .retryWhen(networkAccessRetry)
                    .map(response -> {
                        TrackEvents.with(mixpanel)
                                .setName(TrackEvent.SignUpSuccess)
                                .addProperty("Source", "E-Mail")
                                .track();
                        return response;
                    }));
        }
    }

    @OnClick(R.id.terms)
    void onTermsOfServiceClicked() {
        TrackEvents.with(mixpanel)
                .setName(TrackEvent.ClickAppButton)
                .addProperty("ButtonName", "Signup Screen: Terms     of Service")
                .addProperty("View", "Signup Screen")
                .track();
        Applications.openTermsOfService(getContext());
    }

    @OnClick(R.id.privacy)
    void onPrivacyPolicyClicked() {
        TrackEvents.with(mixpanel)
                .setName(TrackEvent.ClickAppButton)
                .addProperty("ButtonName", "Signup Screen: Privacy Policy")
                .addProperty("View", "Signup Screen")
                .track();
        Applications.openPrivacyPolicy(getContext());
    }

    /**
     * Shows a progress dialog before subscribing, delivers results on the main thread so the
     * callbacks can touch views, and dismisses the dialog after either completion or error through
     * doAfterTerminate.
     */
    final void subscribeAuth(Observable<AuthResponse> observable) {
        final ProgressDialog progressDialog = ProgressDialogs.createWithMessageId(getContext(), R.string.token_transmitting);
        progressDialog.show();
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Dialogs.dismissAction(progressDialog))
                .subscribe(new OneshotObserver<AuthResponse>() {
                    @Override
                    public void onNext(AuthResponse response) {
                        // Navigation happens first, then the event is posted so the drawer header
                        // can refresh the user name.
                        goHome();
                        EventBuses.getInstance().post(new DrawerHeaderView$UpdateNameEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "Failed to register.");

                        // Only Retrofit failures produce a Snackbar; any other error is just
                        // logged.
                        if (e instanceof RetrofitError) {
                            // The generic message is the default; NETWORK gives the no-signal
                            // text, and an HTTP 400 gives the first server message for email, else
                            // password, else nickName, e.g. a body whose email errors are null and
                            // whose password list holds one message shows that message.
                            String errorRes = getContext().getString(R.string.signup_unkown_error);
                            // Any failure while reading the error body, such as a missing
                            // response, null errors or an empty list, is swallowed and leaves the
                            // message chosen so far.
                            try {
                                switch (((RetrofitError) e).getKind()) {
                                    case NETWORK:
                                        errorRes = getContext().getString(R.string.network_no_signal);
                                        break;
                                    case HTTP:
                                        if (((RetrofitError) e).getResponse().getStatus() == 400) {
                                            AuthResponse resp = (AuthResponse) ((RetrofitError) e).getBodyAs(AuthResponse.class);
                                            if (resp.errors.email != null) {
                                                errorRes = resp.errors.email.get(0);
                                            } else if (resp.errors.password != null) {
                                                errorRes = resp.errors.password.get(0);
                                            } else if (resp.errors.nickName != null) {
                                                errorRes = resp.errors.nickName.get(0);
                                            }
                                        }
                                        break;
                                }
                            } catch (Exception e0) {
                                // Ignore
                            }

                            // Kept in the field so the next text edit or detachment can dismiss
                            // it.
                            snackbar = Snackbars.showIndefinite(SignupView.this, errorRes,
                                    Snackbar.LENGTH_INDEFINITE, Color.RED, Color.WHITE);
                        }
                    }
                });
    }

    /**
     * REPLACE with a single-entry history leaves Home as the only screen on the back stack, so
     * Back cannot return to sign-up.
     */
    final void goHome() {
        History history = History.single(new Paths.Home());
        Flow.get(getContext()).setHistory(history, Flow.Direction.REPLACE);
    }

    /**
     * Rejects passwords shorter than six characters, e.g. "abcde" fails and "abcdef" passes; the
     * message given to super is the error shown on failure.
     */
    static class PasswordLengthValidator extends Validator {
        public PasswordLengthValidator() {
            super("Password must be at least 6 characters");
        }

        @Override
        public boolean isValid(EditText editText) {
            String txt = editText.getEditableText().toString();
            return (txt != null && txt.length() >= 6);
        }
    }
}
