/*
 * Exposes ApiModule.provideLog() to the Dagger graph as the RestAdapter.Log binding; get() and
 * provideLog() both call the module method, and no dependencies are attached because the method
 * has no parameters.
 */
package tw.alnonia.ai.data.api;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Binding for {@code ApiModule.provideLog()}.
 */
public final class ApiModule$$ModuleAdapter$ProvideLogProvidesAdapter extends ProvidesBinding<RestAdapter.Log> implements Provider<RestAdapter.Log> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideLogProvidesAdapter(ApiModule module) {
    // The key uses the binary name with '$' for the nested Log type, which is the form the
    // RestAdapter binding requests.
    super("retrofit.RestAdapter$Log", true, "tw.alnonia.ai.data.api.ApiModule", "provideLog");
    this.module = module;
    setLibrary(true);
  }

  public RestAdapter.Log provideLog() {
    return module.provideLog();
  }

  @Override
  public RestAdapter.Log get() {
    return module.provideLog();
  }
}
