/*
 * Creates BluetoothStateReceiver instances for the object graph and fills their fields.
 * injectReceiver sets btHelper from the BluetoothHelper binding, then passes the object to
 * InjectedReceiver's members binding so that inherited fields are filled too. attach must run
 * before create or injectMembers, since both read the bindings it sets. getDependencies lists both
 * bindings as field dependencies, because the receiver is built with its no-argument constructor.
 */
package tw.alnonia.ai.io;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding which creates and injects {@link BluetoothStateReceiver}
 * instances: it sets the {@code @Inject} field {@code BluetoothHelper btHelper}
 * and injects the members of the parent {@code InjectedReceiver} class.
 *
 * @see BluetoothStateReceiver
 */
public final class BluetoothStateReceiver$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<BluetoothHelper> bluetoothHelperBinding;
  private Binding<InjectedReceiver> injectedReceiverBinding;

  public BluetoothStateReceiver$$InjectAdapter() {
    super("tw.alnonia.ai.io.BluetoothStateReceiver", "members/tw.alnonia.ai.io.BluetoothStateReceiver", false, BluetoothStateReceiver.class);
  }

  public BluetoothStateReceiver create() {
    BluetoothStateReceiver result = new BluetoothStateReceiver();
    injectReceiver(result);
    return result;
  }

  public void injectReceiver(BluetoothStateReceiver object) {
    object.btHelper = bluetoothHelperBinding.get();
    injectedReceiverBinding.injectMembers(object);
  }

  @Override
  public void attach(Linker linker) {
    bluetoothHelperBinding = (Binding<BluetoothHelper>) linker.requestBinding("tw.alnonia.ai.io.BluetoothHelper", BluetoothStateReceiver.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's field injector, not a way to construct it.
    injectedReceiverBinding = (Binding<InjectedReceiver>) linker.requestBinding("members/tw.alnonia.ai.io.InjectedReceiver", BluetoothStateReceiver.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public Object get() {
        // Each call builds and injects a new receiver.
        return create();
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(bluetoothHelperBinding);
    injectMembersBindings.add(injectedReceiverBinding);
  }

  @Override
  public void injectMembers(Object object) {
    injectReceiver((BluetoothStateReceiver)object);
  }
}
