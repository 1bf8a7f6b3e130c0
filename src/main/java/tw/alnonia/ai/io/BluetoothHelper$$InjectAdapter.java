/*
 * Provides BluetoothHelper to the Dagger object graph. attach looks up the StringPreference
 * qualified with @BluetoothAddr, and create passes that preference to the constructor each time
 * get is called. getDependencies reports the preference as a constructor dependency so the graph
 * can check that it is bound.
 */
package tw.alnonia.ai.io;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.data.prefs.StringPreference;

/**
 * Dagger binding which creates {@link BluetoothHelper} through its injected
 * constructor, passing the {@code StringPreference} of the selected
 * Bluetooth address.
 *
 * @see BluetoothHelper
 */
public final class BluetoothHelper$$InjectAdapter extends Binding implements Provider {
  private Binding<StringPreference> addressPreferenceBinding;

  public BluetoothHelper$$InjectAdapter() {
    super("tw.alnonia.ai.io.BluetoothHelper", "members/tw.alnonia.ai.io.BluetoothHelper", true, BluetoothHelper.class);
  }

  public BluetoothHelper create() {
    return new BluetoothHelper(addressPreferenceBinding.get());
  }

  @Override
  public void attach(Linker linker) {
    // The "@...BluetoothAddr()/" prefix of the key selects the qualified preference, not an
    // unqualified StringPreference.
    addressPreferenceBinding = (Binding<StringPreference>) linker.requestBinding("@tw.alnonia.ai.data.BluetoothAddr()/tw.alnonia.ai.data.prefs.StringPreference", BluetoothHelper.class, getClass().getClassLoader());
  }

  @Override
  public Object get() {
    return create();
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(addressPreferenceBinding);
  }
}
