/*
 * Exposes ApiModule.provideEndpoint() to the Dagger graph under the key retrofit.Endpoint; get()
 * and provideEndpoint() both call the module method directly, and nothing is requested from the
 * linker because that method takes no arguments.
 */
package tw.alnonia.ai.data.api;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.Endpoint;

/**
 * Binding for {@code ApiModule.provideEndpoint()}.
 */
public final class ApiModule$$ModuleAdapter$ProvideEndpointProvidesAdapter extends ProvidesBinding<Endpoint> implements Provider<Endpoint> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideEndpointProvidesAdapter(ApiModule module) {
    // The true flag marks the binding as a singleton, matching @Singleton on the module method.
    super("retrofit.Endpoint", true, "tw.alnonia.ai.data.api.ApiModule", "provideEndpoint");
    this.module = module;
    setLibrary(true);
  }

  public Endpoint provideEndpoint() {
    return module.provideEndpoint();
  }

  @Override
  public Endpoint get() {
    return module.provideEndpoint();
  }
}
