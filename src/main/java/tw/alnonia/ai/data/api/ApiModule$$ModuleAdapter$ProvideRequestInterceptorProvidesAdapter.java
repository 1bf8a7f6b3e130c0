/*
 * Exposes ApiModule.provideRequestInterceptor(Gson, SharedPreferences) as the RequestInterceptor
 * binding. attach() fetches the Gson and SharedPreferences bindings from the linker, get()
 * resolves both and passes them to the module in parameter order, and getDependencies() declares
 * both edges. Both fields stay null until attach() has run, so get() depends on that order.
 */
package tw.alnonia.ai.data.api;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

/**
 * Binding for {@code ApiModule.provideRequestInterceptor(Gson, SharedPreferences)}.
 */
public final class ApiModule$$ModuleAdapter$ProvideRequestInterceptorProvidesAdapter extends ProvidesBinding<RequestInterceptor> implements Provider<RequestInterceptor> {
  private final ApiModule module;
  private Binding<Gson> gson;
  /**
   * Neither Gson nor SharedPreferences is provided by ApiModule, so another module in the graph
   * has to supply them.
   */
  private Binding<SharedPreferences> preferences;

  public ApiModule$$ModuleAdapter$ProvideRequestInterceptorProvidesAdapter(ApiModule module) {
    super("retrofit.RequestInterceptor", true, "tw.alnonia.ai.data.api.ApiModule", "provideRequestInterceptor");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    // Request order does not matter here; only the argument order in get() must match the module
    // method's signature.
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ApiModule.class, getClass().getClassLoader());
  }

  public RequestInterceptor provideRequestInterceptor() {
    return module.provideRequestInterceptor(gson.get(), preferences.get());
  }

  @Override
  public RequestInterceptor get() {
    // Gson comes first and SharedPreferences second, as in the module method; swapping them would
    // not compile because the types differ.
    return module.provideRequestInterceptor(gson.get(), preferences.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(gson);
    // Both dependencies are plain get bindings; this binding never injects members, so the second
    // set is left empty.
    getBindings.add(preferences);
  }
}
