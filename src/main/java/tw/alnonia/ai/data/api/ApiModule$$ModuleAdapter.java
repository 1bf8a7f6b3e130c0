/*
 * Registers ApiModule's eight provider methods with Dagger. The constructor passes the module's
 * settings to ModuleAdapter, newModule() creates the ApiModule instance, and getBindings() wraps
 * that instance in one adapter per method, keyed by the same string each adapter passes to its own
 * super constructor.
 */
package tw.alnonia.ai.data.api;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for ApiModule.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * The module lists no entry-point injections, static injections or included modules, so it
   * contributes bindings only.
   */
  private static final Class<?>[] INCLUDES = {  };

  public ApiModule$$ModuleAdapter() {
    // The arguments are the module class, the three empty arrays, overrides false, complete false
    // and library true, matching @Module(complete = false, library = true) on ApiModule.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ApiModule newModule() {
    // ApiModule has only the implicit no-argument constructor, so this is how the graph gets an
    // instance when none is supplied.
    return new ApiModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ApiModule module) {
    // Each map key must be identical to the key inside the adapter's constructor; a mismatch
    // leaves the binding unreachable under the key other bindings request.
    map.contributeProvidesBinding("@tw.alnonia.ai.data.api.auth.UserToken()/tw.alnonia.ai.data.prefs.GsonPreference", new ApiModule$$ModuleAdapter$ProvideUserTokenProvidesAdapter(module));
    map.contributeProvidesBinding("@tw.alnonia.ai.data.SharingLinkPrefix()/java.lang.String", new ApiModule$$ModuleAdapter$ProvideSharingLinkProvidesAdapter(module));
    map.contributeProvidesBinding("@tw.alnonia.ai.data.OcpLinkPrefix()/java.lang.String", new ApiModule$$ModuleAdapter$ProvideOcpLinkProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.Endpoint", new ApiModule$$ModuleAdapter$ProvideEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RestAdapter$Log", new ApiModule$$ModuleAdapter$ProvideLogProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RequestInterceptor", new ApiModule$$ModuleAdapter$ProvideRequestInterceptorProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RestAdapter", new ApiModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter(module));
    // All eight adapters wrap the same module instance passed in.
    map.contributeProvidesBinding("tw.alnonia.ai.data.api.BackendService", new ApiModule$$ModuleAdapter$ProvideQueryServiceProvidesAdapter(module));
  }
}
