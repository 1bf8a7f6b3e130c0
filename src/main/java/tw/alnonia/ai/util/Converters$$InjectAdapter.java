/*
 * Supplies Converters to a Dagger object graph. attach looks up the Services and UploadHelper
 * bindings by key, getDependencies reports both to the linker, and get or newInstance builds a new
 * Converters from their current values. attach must run before get, because both binding fields
 * start out null.
 */
package tw.alnonia.ai.util;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.service.upload.UploadHelper;

public final class Converters$$InjectAdapter extends Binding<Converters> implements Provider<Converters> {
  private Binding<Services> servicesBinding;
  private Binding<UploadHelper> uploadHelperBinding;

  public Converters$$InjectAdapter() {
    // The third argument marks this binding as a singleton, which matches the @Singleton on
    // Converters.
    super("tw.alnonia.ai.util.Converters", "members/tw.alnonia.ai.util.Converters", true, Converters.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", Converters.class, getClass().getClassLoader());
    uploadHelperBinding = (Binding<UploadHelper>) linker.requestBinding("tw.alnonia.ai.service.upload.UploadHelper", Converters.class, getClass().getClassLoader());
  }

  @Override
  public Converters get() {
    return newInstance();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(servicesBinding);
    getBindings.add(uploadHelperBinding);
  }

  public Converters newInstance() {
    // The dependencies are passed in the same order as the Converters constructor parameters:
    // Services first, then UploadHelper.
    return new Converters(servicesBinding.get(), uploadHelperBinding.get());
  }
}
