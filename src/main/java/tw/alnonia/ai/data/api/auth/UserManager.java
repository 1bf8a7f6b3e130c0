/*
 * Keeps the account session: an atomic state code, the token and cached profile in JSON
 * preferences, and entry points to log in, sign up, refresh the profile, update the name and log
 * out. Login and sign-up set a transitional state at once. They then run callables on the io
 * scheduler that store the token, fetch or update the profile and set state 0. Their error
 * handlers drop the token and return to 3. The helper classes read the package-private fields
 * directly.
 */
package tw.alnonia.ai.data.api.auth;

import android.app.Application;
import android.content.Context;

import com.squareup.phrase.Phrase;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.util.async.Async;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.AppVersionManager;
import tw.alnonia.ai.data.BluetoothAddr;
import tw.alnonia.ai.data.IntroTestDrive;
import tw.alnonia.ai.data.UserProfile;
import tw.alnonia.ai.data.api.BackendService;
import tw.alnonia.ai.data.api.model.NotificationHelper;
import tw.alnonia.ai.data.api.model.UserName;
import tw.alnonia.ai.data.prefs.BooleanPreference;
import tw.alnonia.ai.data.prefs.GsonPreference;
import tw.alnonia.ai.data.prefs.StringPreference;
import tw.alnonia.ai.service.gcm.GcmHelper;
import tw.alnonia.ai.service.upload.UploadTaskQueue;
import tw.alnonia.ai.util.Strings;

// States: 0 logged in, 1 logging in, 2 logging out, 3 not logged in, 4 signing up.
@Singleton
public class UserManager {

    /**
     * Package-private, like the other service fields, so the helper callables in this package can
     * call them directly.
     */
    BackendService backendService;

    GcmHelper gcmHelper;

    NotificationHelper notificationHelper;

    AppVersionManager appVersionManager;

    UploadTaskQueue uploadTaskQueue;

    boolean cleaning;
    /**
     * Holds one of the five state codes; it is atomic because io-thread callables and their error
     * handlers set it while other threads read it.
     */
    private AtomicInteger state;
    private final Application application;
    /**
     * Package-private so the login, sign-up and wipe helpers can save or clear the token and the
     * profile themselves.
     */
    final GsonPreference userTokenPreference;
    final GsonPreference userProfilePreference;
    final StringPreference bluetoothAddrPreference;
    final BooleanPreference introTestDrivePreference;

    @Inject
    public UserManager(Application application,
                       @UserToken GsonPreference userTokenPreference,
                       @UserProfile GsonPreference userProfilePreference,
                       @BluetoothAddr StringPreference bluetoothAddrPreference,
                       @IntroTestDrive BooleanPreference introTestDrivePreference,
                       BackendService backendService,
                       GcmHelper gcmHelper,
                       NotificationHelper notificationHelper,
                       AppVersionManager appVersionManager,
                       UploadTaskQueue uploadTaskQueue) {
        this.application = application;
        this.userTokenPreference = userTokenPreference;
        this.userProfilePreference = userProfilePreference;
        this.bluetoothAddrPreference = bluetoothAddrPreference;
        this.introTestDrivePreference = introTestDrivePreference;
        this.backendService = backendService;
        // Starts at 3; checkLoginState below then corrects it from any token already stored, so a
        // stored token puts the manager in state 0.
        state = new AtomicInteger(3);
        this.gcmHelper = gcmHelper;
        this.notificationHelper = notificationHelper;
        this.appVersionManager = appVersionManager;
        this.uploadTaskQueue = uploadTaskQueue;
        checkLoginState(null, null);
    }

    static IllegalArgumentException illegalArgument(String format, Object... args) {
        // With no arguments the format is used as is, so a message is never passed through
        // String.format needlessly; illegalArgument("Log in with null auth data.") returns exactly
        // that text.
        String message = args.length == 0 ? format : String.format(format, args);
        return new IllegalArgumentException(message);
    }

    static IllegalStateException illegalState(Context context, UserManager$Operation operation, int stateCode) {
        // Fills {operation} and {state} in the sorry_cannot_operation template, for example the
        // LOGIN label with the name of state 0.
        String message = Phrase.from(context, R.string.sorry_cannot_operation)
                .put("operation", operation.getLabel(context))
                .put("state", UserStates.getStateName(context, stateCode))
                .format()
                .toString();
        return new IllegalStateException(message);
    }

    public User getCurrentUser() {
        return userProfilePreference.loadObject(User.class);
    }

    public void setCleaning(boolean cleaning) {
        this.cleaning = cleaning;
    }

    public boolean isCleaning() {
        return cleaning;
    }

    public void saveUser(User user) {
        // A null user is ignored, so an empty result never erases the cached profile.
        if (user != null) {
            userProfilePreference.saveObject(user);
        }
    }

    public boolean isConfirmed() {
        User user = getCurrentUser();
        // An account counts as confirmed once confirmed_at holds a non-blank value.
        return user != null && !Strings.isBlank(user.confirmedAt);
    }

    public boolean isFacebookUser() {
        // Needs a stored profile whose oauth_connections list is present.
        return getCurrentUser().oauthConnections.contains("facebook");
    }

    private String getAuthToken() {
        AuthUser authUser = userTokenPreference.loadObject(AuthUser.class);
        // Null when no token object is stored, which checkLoginState treats like a blank token.
        return authUser != null ? authUser.authenticationToken : null;
    }

    // Sets the state from the stored token and runs the matching callback, if any.
    public void checkLoginState(Action0 onLoggedIn, Action0 onLoggedOut) {
        String token = getAuthToken();
        if (Strings.isBlank(token)) {
            setState(3);
            if (onLoggedOut != null) {
                onLoggedOut.call();
            }
        } else {
            setState(0);
            if (onLoggedIn != null) {
                onLoggedIn.call();
            }
        }
    }

    void setState(int nextState) {
        state.set(nextState);
    }

    public boolean isLoggedIn() {
        return state.get() == 0;
    }

    private Observable<User> fetchProfile(final boolean useCache, final boolean refresh) {
        // Calling while not logged in is only logged, with the state name; the fetch still goes
        // ahead.
        if (!isLoggedIn()) {
            Timber.d(illegalState(application, UserManager$Operation.GET_PROFILE, state.get()),
                    "Get profile without login.");
        }
        // Async.fromCallable runs nothing until subscription; the callable then runs on an io
        // thread, and its result or exception goes to the subscriber.
        return Async.fromCallable(new UserManager$6(this, useCache, refresh), Schedulers.io());
    }

    public Observable<User> refreshUser(boolean useCache) {
        return fetchProfile(useCache, true);
    }

    public Observable<User> getCachedUser() {
        // Cache only: emits the stored profile, or null when none is stored, and never contacts
        // the server.
        return fetchProfile(true, false);
    }

    public Observable<AuthResponse> login(final AuthData data) {
        if (data == null) {
            return Observable.error(illegalArgument("Log in with null auth data."));
        }
        // A second login while logged in or logging in returns an error without touching the
        // state.
        if (isBusy()) {
            return Observable.error(illegalState(application, UserManager$Operation.LOGIN, state.get()));
        }
        // State 1 is set before the work starts. UserManager$2 sets 0 on success, and
        // UserManager$1, given a Throwable, clears the token and sets 3.
        setState(1);
        return Async.fromCallable(new UserManager$2(this, data), Schedulers.io())
                .doOnError(new UserManager$1(this));
    }

    public Observable<AuthResponse> register(final EmailAuthData data, final UserName userName) {
        if (data == null) {
            return Observable.error(illegalArgument("Sign up with null auth data."));
        }
        // Sign-up sets state 4 without a busy check. UserManager$4 sets 0 on success, and
        // UserManager$3 clears the token and sets 3 on error.
        setState(4);
        return Async.fromCallable(new UserManager$4(this, data, userName), Schedulers.io())
                .doOnError(new UserManager$3(this));
    }

    public Observable<User> updateUserName(UserName userName) {
        // A null name becomes an error Observable; otherwise UserManager$7 saves the PUT result as
        // the current profile before it is emitted.
        return userName == null
                ? Observable.error(illegalArgument("Update user name with null data."))
                : backendService.user(userName).map(new UserManager$7(this));
    }

    private void clearToken(boolean check) {
        // With check true, the token is cleared only while logged in; logout passes false to clear
        // it in any state.
        if (!check || isLoggedIn()) {
            if (userTokenPreference != null) {
                Timber.d("Deleting user token.");
                userTokenPreference.clear();
            }
        }
    }

    final Observable<Void> clearUserData(final boolean expire) {
        // The wipe in UserManager$5 runs on an io thread once subscribed; the login and sign-up
        // callables block on it with toBlocking().last().
        return Observable.just(expire)
                .map(new UserManager$5(this))
                .subscribeOn(Schedulers.io());
    }

    public void logout() {
        if (!isLoggedIn()) {
            Timber.d(illegalState(application, UserManager$Operation.LOGOUT, state.get()),
                    "logout without login.");
        }
        // State 2 covers cancelling notifications and removing the token. The profile and other
        // local data stay in place, so the next login by a different account is what triggers the
        // wipe.
        setState(2);
        notificationHelper.getNotificationManager().cancelAll();
        clearToken(false);
        setState(3);
    }

    // Logged in or in the middle of logging in.
    public boolean isBusy() {
        int s = state.get();
        return s == 0 || s == 1;
    }
}
