package tw.alnonia.ai;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

import dagger.ObjectGraph;

import tw.alnonia.ai.data.Injector;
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
        objectGraph = ObjectGraph.create(new AutoModule(this));
    }

    @Override public Object getSystemService(String name) {
        if (Injector.isInjectorService(name)) {
            return objectGraph;
        }
        return super.getSystemService(name);
    }
}
