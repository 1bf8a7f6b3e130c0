/*
 * Exposes ApiModule.provideQueryService(RestAdapter) as the BackendService binding. attach() looks
 * up the RestAdapter binding, get() pulls the adapter from it and hands it to the module, and
 * getDependencies() reports that link so the graph can be validated. attach() must run before
 * get(), since the restAdapter field is only set there.
 */
package tw.alnonia.ai.data.api;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Binding for {@code ApiModule.provideQueryService(RestAdapter)}.
 */
public final class ApiModule$$ModuleAdapter$ProvideQueryServiceProvidesAdapter extends ProvidesBinding<BackendService> implements Provider<BackendService> {
  private final ApiModule module;
  /**
   * Filled by attach(); stays null until the linker has attached this binding.
   */
  private Binding<RestAdapter> restAdapter;

  public ApiModule$$ModuleAdapter$ProvideQueryServiceProvidesAdapter(ApiModule module) {
    super("tw.alnonia.ai.data.api.BackendService", true, "tw.alnonia.ai.data.api.ApiModule", "provideQueryService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // Resolves the binding that ProvideRestAdapterProvidesAdapter contributes under the same key,
    // with ApiModule named as the requester in linker errors.
    restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  public BackendService provideQueryService() {
    return module.provideQueryService(restAdapter.get());
  }

  @Override
  public BackendService get() {
    return module.provideQueryService(restAdapter.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Declaring the RestAdapter edge lets graph validation detect a missing or cyclic dependency
    // before any get() call.
    getBindings.add(restAdapter);
  }
}
