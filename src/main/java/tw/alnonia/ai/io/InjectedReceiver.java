package tw.alnonia.ai.io;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.ObjectGraph;

import tw.alnonia.ai.data.Injector;

public abstract class InjectedReceiver extends BroadcastReceiver {

	protected abstract void handleReceive(Context context, Intent intent);

	protected abstract Object[] createModules();

	@Override
	public void onReceive(Context context, Intent intent) {
		// The graph is extended and injected on every broadcast, so the subclass's @Inject fields
		// are set before handleReceive runs. A receiver's own context holds no graph: the
		// application's does.
		ObjectGraph og = Injector.getObjectGraph(context.getApplicationContext()).plus(createModules());
		og.inject(this);

		handleReceive(context, intent);
	}

}
