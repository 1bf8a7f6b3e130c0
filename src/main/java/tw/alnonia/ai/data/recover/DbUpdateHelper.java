/*
 * Tracks a pending table update, kept either as a TableUpdate in the migration preference or as
 * the in-memory TableUpdates instance, and applies it to reports. createUpdater merges the stored
 * update into the current one, reloads and saves every report's profile when autoReportUpdated is
 * set, then clears both sources. If that fails, the current instance is written back to the
 * preference so that needsUpdate reports it next time.
 */
package tw.alnonia.ai.data.recover;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.util.async.Async;

import timber.log.Timber;

import tw.alnonia.ai.data.DatabaseMigration;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.prefs.GsonPreference;
import tw.alnonia.ai.db.TableUpdate;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.TableUpdates;

@Singleton
public class DbUpdateHelper {
    final GsonPreference preferences;
    final Services       services;

    @Inject
    public DbUpdateHelper(@DatabaseMigration GsonPreference preferences, Services services) {
        this.preferences = preferences;
        this.services = services;
    }

    /**
     * True when either source holds an update.
     */
    public boolean needsUpdate() {
        return preferences.loadObject(TableUpdate.class) != null ||
                !TableUpdates.isInstanceNull();
    }

    /**
     * Resets the in-memory instance and calls clear on the whole preference.
     */
    public void clearUpdates() {
        TableUpdates.clearInstance();
        preferences.clear();
    }

    public Func1<List<AutoReport>, Observable<Integer>> createUpdater() {
        return new Func1<List<AutoReport>, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(final List<AutoReport> reports) {
                // The callable runs on the io scheduler once the returned Observable is
                // subscribed.
                return Async
                        .fromCallable(new Callable<Integer>() {
                            @Override
                            public Integer call() {
                                TableUpdate oldUpdate = preferences.loadObject(TableUpdate.class);
                                TableUpdate newUpdate = TableUpdates.getInstance();
                                if (oldUpdate != null) {
                                    // The stored update is folded into the current instance, so a
                                    // change saved after an earlier failure is not lost.
                                    newUpdate.merge(oldUpdate);
                                }
                                // When the flag is false, no report is touched, but the updates
                                // are still cleared.
                                if (newUpdate.autoReportUpdated) {
                                    for (AutoReport r : reports) {
                                        // Reports are reloaded and saved one at a time; first()
                                        // blocks and throws if no report is emitted, which fails
                                        // the whole callable.
                                        services.loadReportProfile(r)
                                                .map(new Func1<AutoReport, Void>() {
                                                    @Override
                                                    public Void call(AutoReport autoReport) {
                                                        autoReport.save();
                                                        return null;
                                                    }
                                                })
                                                .toBlocking()
                                                .first();
                                    }
                                }
                                // Reached only when every report succeeded, so a failure leaves
                                // the updates in place for doOnError.
                                clearUpdates();
                                return 1;
                            }
                        }, Schedulers.io())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.e("Failed to update, restore TableUpdate");
                                // Persists the current instance so that needsUpdate returns true
                                // and the update can be retried.
                                preferences.saveObject(TableUpdates.getInstance());
                            }
                        });
            }
        };
    }
}
