/*
 * Login screen view that first plays a shimmering splash and then routes to home, the notification
 * center or the welcome screen, unless the current path asks for the login form directly. Injected
 * dependencies are set in the constructor and bound views in onFinishInflate, so both are ready by
 * the time the view is attached. Email and Facebook login each build an Observable of AuthResponse
 * that records a success event in a pass-through map and hands it to subscribeLogin.
 * subscribeLogin shows a progress dialog, navigates home on success and keeps a red snackbar up on
 * Retrofit failures. The snackbar field is shared: typing, a new email login and detaching all
 * dismiss it.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.formedittextvalidator.EmailValidator;
import com.andreabaccega.widget.FormEditText;
import com.facebook.CallbackManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import flow.Flow;
import flow.Flow.Direction;
import flow.History;
import flow.path.Path;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.auth.AuthResponse;
import tw.alnonia.ai.data.api.auth.EmailAuthData;
import tw.alnonia.ai.data.api.auth.SocialAuthData;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.ui.misc.BetterViewAnimator;
import tw.alnonia.ai.util.AnalyticsTrackers;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Facebooks;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Screens;
import tw.alnonia.ai.util.Snackbars;
import tw.alnonia.ai.util.SoftInputs;
import tw.alnonia.ai.util.TrackEvents;

public class LoginView extends RelativeLayout {
    /**
     * Filled by the object graph in the constructor; these stay null in the layout editor preview,
     * where injection is skipped.
     */
    @Inject MainActivity mainActivity;
    @Inject MixpanelAPI mixpanel;
    @Inject UserManager userManager;
    @Inject CallbackManager callbackManager;
    @Inject DialogHelper dialogHelper;

    /**
     * Set by ButterKnife.bind in onFinishInflate, so they are null while the constructor runs.
     */
    @Bind(R.id.shimmer_logo_text) ShimmerFrameLayout shimmerLogoText;
    @Bind(R.id.shimmer_logo_image) ShimmerFrameLayout shimmerLogoImage;
    @Bind(R.id.viewAnimator) BetterViewAnimator viewAnimator;
    @Bind(R.id.email) FormEditText emailInput;
    @Bind(R.id.password) FormEditText passwdInput;

    /**
     * Most recent login-failure snackbar, kept so later edits, logins or detach can dismiss it;
     * null until the first failure.
     */
    Snackbar snackbar;

    // Advanced on every detach so splash navigation posted before it is skipped.
    private int attachGeneration;

    /**
     * @param context Activity context.
     */
    public LoginView(Context context) {
        // Both shorter constructors chain to the three-argument one, so injection happens in
        // exactly one place.
        this(context, null);
    }

    /**
     * @param context Activity context.
     * @param attrs XML attribute.
     */
    public LoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context Activity context.
     * @param attrs XML attribute.
     * @param defStyle View style.
     */
    public LoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    /**
     * Switches the animator to the child with the given id, then starts the splash shimmers or
     * reports the matching page view; ids other than splash and login form are only displayed.
     */
    private void showScreen(int childId) {
        viewAnimator.setDisplayedChildId(childId);

        switch (childId) {
            case R.id.screen_splash: {
                if (shimmerLogoText != null) {
                    // Both logos shimmer at half base alpha during the splash.
                    shimmerLogoText.setBaseAlpha(0.5f);
                    shimmerLogoText.startShimmerAnimation();
                }

                if (shimmerLogoImage != null) {
                    shimmerLogoImage.setBaseAlpha(0.5f);
                    shimmerLogoImage.startShimmerAnimation();
                }

                AnalyticsTrackers.getInstance().sendScreenView("Splash Screen");
                TrackEvents.builder(mixpanel)
                        .event(TrackEvent.ViewAppPage)
                        .property("PageName", "Splash Screen")
                        .track();
                break;
            }

            case R.id.screen_login_form: {
                AnalyticsTrackers.getInstance().sendScreenView("Login Screen");
                TrackEvents.builder(mixpanel)
                        .event(TrackEvent.ViewAppPage)
                        .property("PageName", "Login Screen")
                        .track();
                break;
            }
        }
    }

    /**
     * Shared by email and Facebook login: the Observable is subscribed once, with navigation and
     * error display handled here.
     */
    private void subscribeLogin(Observable<AuthResponse> o) {
        ProgressDialog dialog = ProgressDialogs.createWithMessageId(getContext(), R.string.doing_login);
        // Shown before subscribing so it covers the whole request.
        dialog.show();

        // Results are delivered on the main thread because both branches touch views and
        // navigation; doAfterTerminate closes the dialog on success and on error alike.
        o.observeOn(AndroidSchedulers.mainThread())
         .doAfterTerminate(Dialogs.dismissAction(dialog))
         .subscribe(new OneshotObserver<AuthResponse>() {
             @Override
             public void onNext(AuthResponse auth) {
                 goHome();
                 // Posted after navigating so the drawer header can show the logged-in user's
                 // name.
                 EventBuses.getInstance().post(new DrawerHeaderView$UpdateNameEvent());
             }

             @Override
             public void onError(Throwable e) {
                 Timber.w(e, "Failed to login.");
                 // Errors that are not RetrofitError are only logged and show no snackbar.
                 if (e instanceof RetrofitError) {

                     // Starts from the generic message: HTTP 400 becomes password_incorrect,
                     // NETWORK becomes not_connected, and any other status or kind keeps
                     // connection_failed.
                     String text = getContext().getString(R.string.connection_failed);
                     // A failure while reading the kind or status falls back to the default text
                     // instead of breaking the error handler.
                     try {
                         RetrofitError.Kind kind = ((RetrofitError) e).getKind();
                         switch (kind) {
                             case HTTP:
                                 int status = ((RetrofitError) e).getResponse().getStatus();
                                 if (status == 400) {
                                     text = getContext().getString(R.string.password_incorrect);
                                 }
                                 break;

                             case NETWORK:
                                 text = getContext().getString(R.string.not_connected);
                                 break;
                         }

                     } catch (Exception ex) {
                         // ignore detail.
                     }

                     // Indefinite length, so it stays until typing, a new email login or detach
                     // dismisses it.
                     snackbar = Snackbars.show(LoginView.this, text, Snackbar.LENGTH_INDEFINITE, Color.RED, Color.WHITE);
                 }
             }
         });
    }

    final void goHome() {
        // A single-entry history replaced in place leaves nothing to go back to, so Back does not
        // return to login.
        History h = History.single(new Paths.Home());
        Flow.get(getContext()).setHistory(h, Direction.REPLACE);
    }

    final void goWelcome() {
        History h = History.single(new Paths.Welcome());
        Flow.get(getContext()).setHistory(h, Direction.REPLACE);
    }

    @OnClick(R.id.login)
    void onLoginClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Login Screen: E-Mail Login")
                .property("View", "Login Screen")
                .track();

        // Stops at the first invalid field; the password is checked only once the email passes the
        // validators, including the EmailValidator added in onFinishInflate.
        if (!emailInput.testValidity()) return;
        if (!passwdInput.testValidity()) return;

        // Hides the keyboard and clears the previous error before the new attempt so the old
        // message cannot be mistaken for the new result.
        SoftInputs.hide(this);
        Snackbars.dismiss(snackbar);

        String email = emailInput.getEditableText().toString();
        String passwd = passwdInput.getEditableText().toString();

        EmailAuthData auth = new EmailAuthData(email, passwd, null);

        // The map returns the response unchanged and only records a success event; an error skips
        // it and reaches subscribeLogin's onError.
        Observable<AuthResponse> o = userManager.login(auth).map(new Func1<AuthResponse, AuthResponse>() {
            @Override
            public AuthResponse call(AuthResponse authResponse) {
                TrackEvents.builder(mixpanel)
                        .event(TrackEvent.LoginSuccess)
                        .property("Source", "E-Mail")
                        .track();

                return authResponse;
            }
        });

        subscribeLogin(o);
    }

    @OnClick(R.id.fb_login)
    void onFbLoginClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Login Screen: Facebook")
                .property("View", "Login Screen")
                .track();

        // The request to the backend starts only after Facebook returns a token, then goes through
        // the same subscribeLogin handling as email login.
        Facebooks.loginWithFacebook(mainActivity, callbackManager, new Facebooks.OnSuccessListener() {
            @Override
            public void onTokenReceived(SocialAuthData data) {
                Observable<AuthResponse> o = userManager.login(data).map(new Func1<AuthResponse, AuthResponse>() {
                    @Override
                    public AuthResponse call(AuthResponse authResponse) {
                        TrackEvents.builder(mixpanel)
                                .event(TrackEvent.LoginSuccess)
                                .property("Source", "Facebook")
                                .track();

                        return authResponse;
                    }
                });

                subscribeLogin(o);
            }
        });
    }

    @OnClick(R.id.forgot_password)
    void onForgetPasswordClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Login Screen: Forgot Password")
                .property("View", "Login Screen")
                .track();

        // Pre-fills the reset dialog with whatever is typed, even if it is empty or fails
        // validation.
        String defaultEmail = emailInput.getEditableText().toString();
        dialogHelper.showResetPasswordDialog(getContext(), this, defaultEmail);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The view's path must be a Paths.Login; its control, when non-null, decides whether the
        // splash runs.
        final Paths.Login login = (Paths.Login) Path.get(getContext());
        // With showLoginForm set the splash and login-state check are skipped entirely.
        if (login.control != null && login.control.showLoginForm) {
            showScreen(R.id.screen_login_form);
            return;
        }

        showScreen(R.id.screen_splash);

        // Every route out of the splash waits 2000 ms, so the shimmer stays on screen for at least
        // that long.
        final long DELAY = TimeUnit.SECONDS.toMillis(2);
        // Captured now so the delayed runnables can tell whether the view was detached in between.
        final int generation = attachGeneration;
        // The first callback leads to home or, when the path control asks, the notification
        // center; the second leads to the welcome screen.
        userManager.checkLoginState(new Action0() {
            @Override
            public void call() {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: attached at generation 0, detached after one second so the
                        // counter becomes 1; when the post fires, 0 != 1 and navigation is
                        // skipped.
                        if (generation != attachGeneration) return;
                        if (login.control != null && login.control.showNotificationCenter) {
                            NotificationCenterView.show(getContext());

                        } else {
                            goHome();
                        }
                    }
                }, DELAY);
            }
        }, new Action0() {
            @Override
            public void call() {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != attachGeneration) return;
                        goWelcome();
                    }
                }, DELAY);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bumped first so any splash runnable already posted sees a changed generation and does
        // nothing.
        attachGeneration++;

        if (shimmerLogoText != null) {
            shimmerLogoText.stopShimmerAnimation();
        }

        if (shimmerLogoImage != null) {
            shimmerLogoImage.stopShimmerAnimation();
        }

        // Removes a leftover failure message so it does not outlive the screen.
        Snackbars.dismiss(snackbar);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Must come before the watcher and validator below, which use emailInput and passwdInput
        // set by this call.
        ButterKnife.bind(this);

        Screens.prepare(mainActivity);

        // Any edit in either field clears a failure snackbar; the before and after hooks do
        // nothing.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Snackbars.dismiss(snackbar);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        emailInput.addTextChangedListener(watcher);
        passwdInput.addTextChangedListener(watcher);

        // Adds an email-format check that onLoginClicked enforces through testValidity before
        // sending anything.
        emailInput.addValidator(new EmailValidator("Invalid email address"));
    }
}
