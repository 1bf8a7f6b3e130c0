package tw.alnonia.ai.service;

import android.app.IntentService;
import android.content.Intent;

import tw.alnonia.ai.data.Injector;

/**
 * An {@link IntentService} whose {@code @Inject} fields are set from the application's object
 * graph, extended by {@link #getModules()}, when the service is created.
 */
public abstract class InjectedService extends IntentService {

    public InjectedService(String name) {
        super(name);
    }

    protected abstract void processIntent(Intent intent);

    protected abstract Object[] getModules();

    @Override
    public void onCreate() {
        super.onCreate();
        Injector.getObjectGraph(getApplicationContext()).plus(getModules()).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        processIntent(intent);
    }
}
