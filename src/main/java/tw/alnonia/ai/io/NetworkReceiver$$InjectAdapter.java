/*
 * Creates NetworkReceiver instances for the object graph and fills their fields. injectReceiver
 * sets cm from the ConnectivityManager binding, then hands the object to InjectedReceiver's
 * members binding for inherited fields. attach must run first, since create and injectMembers read
 * the bindings it sets. Both bindings are listed as field dependencies, as the receiver is built
 * with its no-argument constructor.
 */
package tw.alnonia.ai.io;

import android.net.ConnectivityManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding which creates and injects {@link NetworkReceiver}
 * instances: it sets the {@code @Inject} field {@code ConnectivityManager cm}
 * and injects the members of the parent {@code InjectedReceiver} class.
 *
 * @see NetworkReceiver
 */
public final class NetworkReceiver$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<ConnectivityManager> connectivityManagerBinding;
  private Binding<InjectedReceiver> injectedReceiverBinding;

  public NetworkReceiver$$InjectAdapter() {
    super("tw.alnonia.ai.io.NetworkReceiver", "members/tw.alnonia.ai.io.NetworkReceiver", false, NetworkReceiver.class);
  }

  public NetworkReceiver create() {
    NetworkReceiver result = new NetworkReceiver();
    injectReceiver(result);
    return result;
  }

  public void injectReceiver(NetworkReceiver object) {
    object.cm = connectivityManagerBinding.get();
    injectedReceiverBinding.injectMembers(object);
  }

  @Override
  public void attach(Linker linker) {
    connectivityManagerBinding = (Binding<ConnectivityManager>) linker.requestBinding("android.net.ConnectivityManager", NetworkReceiver.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's field injector, not a way to construct it.
    injectedReceiverBinding = (Binding<InjectedReceiver>) linker.requestBinding("members/tw.alnonia.ai.io.InjectedReceiver", NetworkReceiver.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public Object get() {
        // Each call builds and injects a new receiver.
        return create();
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(connectivityManagerBinding);
    injectMembersBindings.add(injectedReceiverBinding);
  }

  @Override
  public void injectMembers(Object object) {
    injectReceiver((NetworkReceiver)object);
  }
}
