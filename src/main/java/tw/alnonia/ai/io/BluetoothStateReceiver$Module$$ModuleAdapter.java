/*
 * Describes BluetoothStateReceiver$Module to the object graph. INJECTS names the receiver's
 * members key, which lets InjectedReceiver inject it, and newModule builds the empty module
 * instance. No static injections or included modules are listed.
 */
package tw.alnonia.ai.io;

import dagger.internal.ModuleAdapter;

/**
 * Dagger adapter for {@link BluetoothStateReceiver$Module}.
 *
 * @see BluetoothStateReceiver$Module
 */
public final class BluetoothStateReceiver$Module$$ModuleAdapter extends ModuleAdapter<BluetoothStateReceiver$Module> {
  private static final String[] INJECTS = {
    "members/tw.alnonia.ai.io.BluetoothStateReceiver",
  };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {
  };

  public BluetoothStateReceiver$Module$$ModuleAdapter() {
    super(BluetoothStateReceiver$Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public BluetoothStateReceiver$Module newModule() {
    return new BluetoothStateReceiver$Module();
  }
}
