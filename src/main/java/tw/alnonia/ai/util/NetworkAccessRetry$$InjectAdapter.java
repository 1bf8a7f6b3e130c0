/*
 * Supplies NetworkAccessRetry to a Dagger object graph. It builds the object with the no-argument
 * constructor and then runs members injection through the members binding of its superclass
 * RetryWithDelay. The only dependency is reported as a members-injection dependency, not a
 * provision one.
 */
package tw.alnonia.ai.util;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.data.rx.RetryWithDelay;

public final class NetworkAccessRetry$$InjectAdapter extends Binding<NetworkAccessRetry> implements MembersInjector<NetworkAccessRetry>, Provider<NetworkAccessRetry> {
  private Binding<RetryWithDelay> retry;

  public NetworkAccessRetry$$InjectAdapter() {
    super("tw.alnonia.ai.util.NetworkAccessRetry", "members/tw.alnonia.ai.util.NetworkAccessRetry", true, NetworkAccessRetry.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The "members/" key asks for the superclass's field injection rather than for a provided
    // RetryWithDelay instance.
    retry = (Binding<RetryWithDelay>) linker.requestBinding("members/tw.alnonia.ai.data.rx.RetryWithDelay", NetworkAccessRetry.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public NetworkAccessRetry get() {
    NetworkAccessRetry result = new NetworkAccessRetry();
    // Construction comes first, then member injection. The inherited fields are filled only after
    // the constructor has run.
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed under injectMembersBindings because the binding is used to inject fields, not to
    // provide a value.
    injectMembersBindings.add(retry);
  }

  @Override
  public void injectMembers(NetworkAccessRetry object) {
    retry.injectMembers(object);
  }

  public NetworkAccessRetry newInstance() {
    NetworkAccessRetry result = new NetworkAccessRetry();
    injectMembers(result);
    return result;
  }
}
