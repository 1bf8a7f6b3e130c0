/*
 * Forwards Bluetooth broadcasts to BluetoothHelper and the event bus. Found devices are added to
 * the helper's list, and an UpdateAdapterEvent refreshes the scan view. Discovery start and finish
 * toggle the helper's scanning flag and the progress indicator. A link drop closes the helper's
 * socket and posts a BluetoothStateEvent with false. btHelper is set by InjectedReceiver.onReceive
 * before handleReceive runs.
 */
package tw.alnonia.ai.io;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.google.common.collect.Lists;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import tw.alnonia.ai.ui.view.ScanView;
import tw.alnonia.ai.ui.view.ScanView.StartProgressEvent;
import tw.alnonia.ai.ui.view.ScanView.StopProgressEvent;
import tw.alnonia.ai.ui.view.ScanView.UpdateAdapterEvent;
import tw.alnonia.ai.util.EventBuses;

public class BluetoothStateReceiver extends InjectedReceiver {

	@Inject
	BluetoothHelper btHelper;

	@Override
	@DebugLog
	protected void handleReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		if (BluetoothDevice.ACTION_FOUND.equals(action)) {

			try {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				String name = device.getName();
				String address = device.getAddress();
				Timber.d("%s\n%s", name, address);

				if (name != null) {
					btHelper.addDevice(address, name);
				} else {
					// A found broadcast may lack the name, so the adapter's device object is asked
					// again; a device that still has no name stays out of the list.
					BluetoothDevice d = btHelper.getAdapter().getRemoteDevice(address);
					name = d.getName();
					Timber.d("%s\n%s", name, d.getAddress());
					if (name != null) {
						btHelper.addDevice(address, name);
					}
				}
			} catch (Exception e) {
				// Any failure while reading the device is only logged, and the view is refreshed
				// either way.
				Timber.d(e, "There are somethings wrong when scan bluetooth devices.");
			}
			EventBuses.getInstance().post(new ScanView.UpdateAdapterEvent());

		} else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
			btHelper.setDiscovering(true);
			EventBuses.getInstance().post(new ScanView.StartProgressEvent());
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			btHelper.setDiscovering(false);
			EventBuses.getInstance().post(new ScanView.StopProgressEvent());
		} else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
			// Nothing to do on connect.
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
			// Any ACL disconnect closes the socket, whichever device it came from.
			btHelper.disconnect();
			EventBuses.getInstance().post(new BluetoothStateReceiver$BluetoothStateEvent(false));
		}

	}

	@Override
	protected Object[] createModules() {
		List<Object> modules = Lists.newArrayList();
		modules.add(new BluetoothStateReceiver$Module());
		return modules.toArray();
	}
}
