/*
 * Gets this device's push token on the io scheduler, sends it to the backend, and stores the
 * registration id the backend returns in SharedPreferences. The stored key marks the device as
 * registered, and an AtomicBoolean lets only one registration run at a time. clearToken and
 * setRegistering let other code reset either piece of state, so that startRegistration runs again.
 */
package tw.alnonia.ai.service.gcm;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.util.async.Async;
import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.BackendService;
import tw.alnonia.ai.data.api.model.GcmRegData;
import tw.alnonia.ai.data.api.model.GcmRegResponse;
import tw.alnonia.ai.data.api.model.NotificationHelper;
import tw.alnonia.ai.data.rx.OneshotObserver;

/**
 * Registers this device for push messages: its push token goes to the backend once per user.
 */
@Singleton
public class GcmHelper {
    /**
     * This key being present in the preferences is what marks registration as done. Its value is
     * the backend's registrationId.
     */
    private static final String TOKEN_KEY = "gcm_token";

    private final Application application;
    private final BackendService backend;
    private final SharedPreferences preferences;
    private final NotificationHelper notificationHelper;
    /**
     * This flag is true while a registration is in progress. It is reset on success and on
     * failure, so a later call can try again.
     */
    private final AtomicBoolean registering = new AtomicBoolean();

    @Inject
    public GcmHelper(Application application, BackendService backend, SharedPreferences preferences,
                     NotificationHelper notificationHelper) {
        this.application = application;
        this.backend = backend;
        this.preferences = preferences;
        this.notificationHelper = notificationHelper;
    }

    /**
     * Does nothing when the token is already registered or a registration is running.
     */
    public void startRegistration() {
        // compareAndSet checks the flag and claims it in one atomic step, so two calls made at the
        // same time cannot both start a registration.
        if (preferences.contains(TOKEN_KEY) || !registering.compareAndSet(false, true)) {
            return;
        }
        // Fetching the token blocks, so it runs on the io scheduler.
        Async.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return InstanceID.getInstance(application).getToken(
                        application.getString(R.string.gcm_defaultSenderId),
                        GoogleCloudMessaging.INSTANCE_ID_SCOPE);
            }
        }, Schedulers.io())
                .flatMap(new Func1<String, Observable<GcmRegResponse>>() {
                    @Override
                    public Observable<GcmRegResponse> call(String token) {
                        // The token is posted to the backend only after it has been obtained, so
                        // the backend request waits on the token call.
                        return backend.registerGcm(new GcmRegData(token));
                    }
                })
                .subscribe(new OneshotObserver<GcmRegResponse>() {
                    @Override
                    public void onNext(GcmRegResponse response) {
                        // The registration id from the backend response is what gets stored, not
                        // the raw token. Push notifications are enabled only after the backend has
                        // accepted the token.
                        preferences.edit().putString(TOKEN_KEY, response.registrationId).apply();
                        notificationHelper.setEnabled(true);
                        registering.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "Failed to register for push messages.");
                        // Nothing is stored on failure, so the next startRegistration makes a
                        // fresh attempt.
                        registering.set(false);
                    }
                });
    }

    public void clearToken() {
        // Once the key is removed, startRegistration no longer returns early, and the next call
        // registers again.
        preferences.edit().remove(TOKEN_KEY).apply();
    }

    public void setRegistering(boolean registering) {
        // Setting the flag to true blocks startRegistration until something sets it back to false.
        this.registering.set(registering);
    }
}
