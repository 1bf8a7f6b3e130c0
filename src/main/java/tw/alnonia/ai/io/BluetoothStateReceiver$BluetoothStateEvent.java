package tw.alnonia.ai.io;

/**
 * Posted on the event bus with false when the Bluetooth link drops.
 */
public class BluetoothStateReceiver$BluetoothStateEvent {
	public final boolean enabled;

	public BluetoothStateReceiver$BluetoothStateEvent(boolean enabled) {
		this.enabled = enabled;
	}
}
