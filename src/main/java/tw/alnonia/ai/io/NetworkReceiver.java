/*
 * On each connectivity change, reads the current network state through the injected
 * ConnectivityManager and posts it as a sticky event, so later subscribers still get the latest
 * state. Once an active connection is up, it also starts the upload service. Other actions and a
 * null intent are ignored.
 */
package tw.alnonia.ai.io;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import tw.alnonia.ai.service.upload.UploadTaskService;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Networks;
import tw.alnonia.ai.util.Networks.NetworkStateEvent;

public class NetworkReceiver extends InjectedReceiver {

	@Inject
	ConnectivityManager cm;

	@Override
	protected void handleReceive(Context context, Intent intent) {

		Timber.d("Network connectivity changed: %s", intent);
		if (intent != null
				&& ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			Networks.NetworkStateEvent state = Networks.readNetworkState(cm);

			EventBuses.getInstance().postSticky(state);

			if (state.activeConnected) {
				UploadTaskService.start(context.getApplicationContext());
			}
		}
	}

	@Override
	protected Object[] createModules() {
		List<Object> modules = Lists.newArrayList();
		modules.add(new NetworkReceiver$Module());
		return modules.toArray();
	}

}
