/*
 * Decides whether the backend advertises a higher Android version number than the one stored in a
 * preference. checkAppVersion zips the stored value with the backend's number and emits true only
 * when the local one is smaller. When that stream terminates, the shared checked flag is set, so
 * later calls emit false at once. setChecked(false) clears the flag and allows a fresh check.
 */
package tw.alnonia.ai.data;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;

import timber.log.Timber;

import tw.alnonia.ai.data.api.BackendService;
import tw.alnonia.ai.data.api.model.Version;
import tw.alnonia.ai.data.prefs.IntPreference;

@Singleton
public class AppVersionManager {
    private IntPreference versionPreference;
    private BackendService backendService;
    /**
     * Atomic because this singleton's flag is read in checkAppVersion and written from the
     * stream's terminate callback, possibly on another thread.
     */
    AtomicBoolean checked;

    @Inject
    public AppVersionManager(BackendService backendService, @AppVersion IntPreference versionPreference) {
        this.backendService = backendService;
        this.versionPreference = versionPreference;
        checked = new AtomicBoolean();
    }

    /**
     * Called while checkAppVersion builds the stream, so the value is read then, not at
     * subscription.
     */
    private int getLocalVersion() {
        return versionPreference.getValue();
    }

    /**
     * Short-circuits with false without touching the backend once a check has finished; otherwise
     * it returns an Observable that emits a single Boolean.
     */
    public Observable<Boolean> checkAppVersion() {
        if (checked.get()) {
            Timber.d("App version already checked.");
            return Observable.just(false);
        }

        // Emits true when the backend reports a newer version than the local one
        return Observable.zip(
                Observable.just(getLocalVersion()),
                backendService.versions()
                        .map(new Func1<Version, Integer>() {
                            @Override
                            public Integer call(Version version) {
                                // A null reply or, below, any error becomes -1, so for a
                                // non-negative local version the comparison fails: local 3 < -1 is
                                // false, and no update is reported.
                                return version == null ? -1 : version.android;
                            }
                        })
                        .onErrorReturn(new Func1<Throwable, Integer>() {
                            @Override
                            public Integer call(Throwable throwable) {
                                return -1;
                            }
                        }),
                new Func2<Integer, Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer localVersion, Integer backedVersion) {
                        Timber.d("Local version: %d, Backend version: %d", localVersion, backedVersion);
                        // Example: local 5 and backend 7 give true; local 7 and backend 7 give
                        // false.
                        return localVersion < backedVersion;
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        checked.set(true);
                    }
                });
    }

    /**
     * Passing false lets checkAppVersion query the backend again; passing true suppresses the
     * query.
     */
    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }
}
