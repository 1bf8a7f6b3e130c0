/*
 * Supplies ObdHelper instances to Dagger. attach asks the linker for the BluetoothHelper binding,
 * and each get builds a new ObdHelper from that binding's value. attach must run before get,
 * because the binding field stays null until then.
 */
package tw.alnonia.ai.io;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link ObdHelper} instances.
 */
public final class ObdHelper$$InjectAdapter extends Binding<ObdHelper> implements Provider<ObdHelper> {
	private Binding<BluetoothHelper> bluetoothHelperBinding;

	public ObdHelper$$InjectAdapter() {
		super("tw.alnonia.ai.io.ObdHelper", "members/tw.alnonia.ai.io.ObdHelper", true, ObdHelper.class);
	}

	public ObdHelper createInstance() {
		return new ObdHelper(bluetoothHelperBinding.get());
	}

	@Override
	public void attach(Linker linker) {
		this.bluetoothHelperBinding = (Binding<BluetoothHelper>) linker.requestBinding("tw.alnonia.ai.io.BluetoothHelper", ObdHelper.class, getClass().getClassLoader());
	}

	@Override
	public ObdHelper get() {
		return createInstance();
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Reports the BluetoothHelper binding so the linker can resolve it along with this one.
		getBindings.add(bluetoothHelperBinding);
	}

}
