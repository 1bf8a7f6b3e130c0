package tw.alnonia.ai.io;

import java.io.IOException;

/**
 * Thrown by BluetoothHelper.enable when the device has no Bluetooth adapter.
 */
public class BluetoothUnsupportedException extends IOException {

	public BluetoothUnsupportedException() {
		super("The device does not support Bluetooth.");
	}

}
