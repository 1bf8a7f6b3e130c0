/*
 * Holds the app's Bluetooth adapter, the list of known devices and one RFCOMM serial socket.
 * enable, scanDevices and connect wrap blocking work in Observables on the io scheduler. Each of
 * them first calls initAdapter, which fetches the default adapter and waits for it to switch on.
 * Discovery results arrive through BluetoothStateReceiver, which calls addDevice and
 * setDiscovering, while scanDevices adds bonded devices itself. connect needs a device address
 * stored in the preference and leaves the open socket in the socket field, which disconnect and
 * release close.
 */
package tw.alnonia.ai.io;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;

import com.google.common.collect.Maps;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.util.async.Async;

import timber.log.Timber;

import tw.alnonia.ai.data.BluetoothAddr;
import tw.alnonia.ai.data.prefs.StringPreference;
import tw.alnonia.ai.ui.view.ScanView;
import tw.alnonia.ai.ui.view.ScanView.UpdateAdapterEvent;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.IOUtils;

@Singleton
public class BluetoothHelper {

	@Inject
	public BluetoothHelper(@BluetoothAddr StringPreference preference) {
		this.addressPreference = preference;
		this.devices = Maps.newLinkedHashMap();
	}

	/** SPP UUID service */
	static final UUID serialPortUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	final StringPreference addressPreference;

	/**
	 * Maps device address to display name. Insertion order is kept, so the last-used device that
	 * scanDevices inserts first stays at the front. Adding an address again only replaces its
	 * name.
	 */
	final Map<String, String> devices;

	BluetoothAdapter adapter;
	BluetoothSocket socket;

	/**
	 * Set only from discovery broadcasts, so isScanning follows those broadcasts rather than
	 * asking the adapter.
	 */
	private AtomicBoolean discovering = new AtomicBoolean();

	/**
	 * Blocks the calling thread: after asking the adapter to turn on, it polls every 100 ms for up
	 * to 3000 ms. If the radio comes up after 1.2 s, the loop sleeps about 12 times and returns
	 * true; if it never does, it returns false after about 3 s.
	 */
	private boolean enableAdapter() {
		if (adapter.isEnabled()) {
			return true;
		}

		final long timeStart = System.currentTimeMillis();

		adapter.enable();

		long timeNow = System.currentTimeMillis();
		while (!adapter.isEnabled() && (timeNow - timeStart) < 3000) {
			SystemClock.sleep(100);
			timeNow = System.currentTimeMillis();
		}

		Timber.d("btAdapter is %s, spend Time:%d", Boolean.toString(adapter.isEnabled()), timeNow - timeStart);
		return adapter.isEnabled();
	}

	/**
	 * Returns false both when there is no adapter and when the adapter did not turn on in time;
	 * callers tell these cases apart by whether adapter is null.
	 */
	final boolean initAdapter() {
		if (adapter == null) {
			adapter = BluetoothAdapter.getDefaultAdapter();
		}
		return adapter != null ? enableAdapter() : false;
	}

	final void startScan() {
		if (adapter != null && adapter.isEnabled()) {
			stopScan();
			adapter.startDiscovery();
		}
	}

	final boolean hasSelectedDevice() {
		if (addressPreference == null || "".equals(addressPreference.getValue())) {
			Timber.e("There is no bluetooth device to connect.");
			return false;
		}
		return true;
	}

	public Observable<Boolean> enable() {
		return Async.fromCallable(new Callable<Boolean>() {

			@SuppressWarnings("null")
			@Override
			public Boolean call() throws BluetoothUnsupportedException {

				Timber.d("Initiating bluetooth helper.");

				// Clearing the field forces a fresh lookup. Only a missing adapter raises the
				// error; an adapter that fails to turn on within the wait still emits true.
				adapter = null;
				boolean init = initAdapter();
				if (!init && adapter == null) {
					Timber.e("This device does not support bluetooth.");
					throw new BluetoothUnsupportedException();
				}
				return true;
			}
		}, Schedulers.io());
	}

	public void addDevice(String address, String name) {
		this.devices.put(address, name);
	}

	public void setDiscovering(boolean b) {
		this.discovering.set(b);
		if (!b) {
			stopScan();
		}
	}

	public void release() {
		if (socket != null) {
			disconnect();
		}

		if (adapter == null) {
			adapter = BluetoothAdapter.getDefaultAdapter();
		}

		if (adapter != null && adapter.isEnabled()) {
			Timber.d("Disabling bluetooth");
			adapter.disable();
		}
	}

	public boolean isEnabled() {
		if (adapter == null) {
			adapter = BluetoothAdapter.getDefaultAdapter();
		}
		return adapter != null && adapter.isEnabled();
	}

	public BluetoothAdapter getAdapter() {
		return adapter;
	}

	public void stopScan() {
		if (adapter != null && adapter.isDiscovering()) {
			adapter.cancelDiscovery();
		}
	}

	/**
	 * The returned set is a live view of the map, so later additions show through.
	 */
	public Set<Map.Entry<String, String>> getFoundDevices() {
		return devices.entrySet();
	}

	public Observable<Void> scanDevices() {
		Observable<Void> o = Async.fromCallable(new Callable<Void>() {

			@Override
			public Void call() {
				boolean init = initAdapter();
				if (!init)
					throw new RuntimeException("Bluetooth didn't init.");

				final Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
				// Bonded devices are gathered apart first so the last-used address can go in ahead
				// of the rest. For example, with bonded A, B and C and B last used, an empty list
				// becomes B first, then A and C in hash-map order.
				final Map<String, String> map = Maps.newHashMap();

				String lastUsed = addressPreference.getValue();
				for (BluetoothDevice device : bondedDevices) {
					map.put(device.getAddress(), device.getName());
				}

				if (map.containsKey(lastUsed)) {
					String name = map.get(lastUsed);
					map.remove(lastUsed);
					devices.put(lastUsed, name);
				}

				devices.putAll(map);

				EventBuses.getInstance().post(new ScanView.UpdateAdapterEvent());
				return null;
			}
		}, Schedulers.io());

		// Discovery starts when a subscriber arrives, but startScan does nothing until the adapter
		// has been fetched and enabled.
		o = o.doOnSubscribe(new Action0() {

			@Override
			public void call() {
				startScan();
			}
		});

		return o;
	}

	public void disconnect() {
		Timber.d("Close the Bluetooth socket.");
		IOUtils.closeQuietly(socket);
		// Clearing the field makes isConnected false and lets the next connect build a new socket.
		BluetoothHelper.this.socket = null;
	}

	public Observable<Boolean> connect() {
		if (isConnected()) {
			return Observable.just(true);
		}

		return Async.fromCallable(new Callable<Boolean>() {

			@Override
			public Boolean call() throws Exception {
				if (!initAdapter()) {
					// Bluetooth init failed
					Timber.d("Bluetooth device didn't init.");
					return false;
				}

				if (!hasSelectedDevice()) {
					Timber.d("No bluetooth device selected.");
					return false;
				}

				Timber.d("Getting the object from the remote device.");
				final BluetoothDevice device = adapter.getRemoteDevice(addressPreference.getValue());

				Timber.d("Stopping bluetooth discovery.");
				adapter.cancelDiscovery();

				Timber.d("Instantiating a BluetoothSocket.");
				BluetoothSocket fallbackSocket = null;
				socket = device.createRfcommSocketToServiceRecord(serialPortUuid);

				// fallback
				try {
					Timber.d("Connecting the BluetoothSocket.");
					socket.connect();
				} catch (Exception e) {
					Timber.e(e, "There was an error while establishing bluetooth connection."
							+ "Falling back..");
					// If the service-record socket fails, the remote device's
					// createRfcommSocket(int) is called by reflection on channel 1. When that
					// socket connects, it replaces the first one, which is closed. If it also
					// fails, it is closed and the error is rethrown, so the Observable ends in an
					// error rather than false.
					Class<?> clazz = socket.getRemoteDevice().getClass();
					Class<?>[] paramTypes = new Class<?>[] { Integer.TYPE };
					try {
						// The fallback socket is released when an exception occurs.
						Method m = clazz.getMethod("createRfcommSocket", paramTypes);
						Object[] params = new Object[] { Integer.valueOf(1) };
						fallbackSocket = (BluetoothSocket) m.invoke(socket.getRemoteDevice(), params);
						fallbackSocket.connect();

						IOUtils.closeQuietly(socket);
						socket = fallbackSocket;
					} catch (Exception e1) {
						Timber.e(e1, "Couldn't fallback while establishing bluetooth connection.");
						if (fallbackSocket != null) {
							IOUtils.closeQuietly(fallbackSocket);
						}
						throw new Exception(e1);
					}
				}

				Timber.d("Bluetooth connection established.");

				return true;
			}
		}, Schedulers.io());
	}

	public Observable<Boolean> reconnect() {
		return connect();
	}

	public boolean isConnected() {
		return socket != null && socket.isConnected();
	}

	public BluetoothSocket getSocket() {
		return socket;
	}

	public boolean isScanning() {
		return this.discovering.get();
	}
}
