package tw.alnonia.ai;

import android.app.Application;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.raizlabs.android.dbflow.config.FlowManager;

import dagger.ObjectGraph;

import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.db.DtcInfoImportService;
import tw.alnonia.ai.util.AnalyticsTrackers;

/**
 * Builds the application's object graph from {@link AutoModule} and hands it out through
 * {@link Injector}.
 */
public class AutoApplication extends Application {
    private ObjectGraph objectGraph;

    @Override public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
        AnalyticsTrackers.initialize(this);
        FacebookSdk.sdkInitialize(this);
        objectGraph = ObjectGraph.create(new AutoModule(this));
        // Brings the local DTC library up to the bundled level; the service skips an older one.
        startService(new Intent(this, DtcInfoImportService.class));
    }

    @Override public Object getSystemService(String name) {
        if (Injector.isInjectorService(name)) {
            return objectGraph;
        }
        return super.getSystemService(name);
    }
}
