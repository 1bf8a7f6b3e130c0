/*
 * Describes NetworkReceiver$Module to the object graph. INJECTS names the receiver's members key
 * so InjectedReceiver can inject it, and newModule builds the empty module. No static injections
 * or included modules are listed.
 */
package tw.alnonia.ai.io;

import dagger.internal.ModuleAdapter;

/**
 * Dagger adapter for {@link NetworkReceiver$Module}.
 *
 * @see NetworkReceiver$Module
 */
public final class NetworkReceiver$Module$$ModuleAdapter extends ModuleAdapter<NetworkReceiver$Module> {
  private static final String[] INJECTS = {
    "members/tw.alnonia.ai.io.NetworkReceiver",
  };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {
  };

  public NetworkReceiver$Module$$ModuleAdapter() {
    super(NetworkReceiver$Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public NetworkReceiver$Module newModule() {
    return new NetworkReceiver$Module();
  }
}
