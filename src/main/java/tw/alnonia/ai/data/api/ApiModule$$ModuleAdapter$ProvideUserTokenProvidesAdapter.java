/*
 * Exposes ApiModule.provideUserToken(Gson, SharedPreferences) as the GsonPreference binding
 * qualified by UserToken. attach() resolves the Gson and SharedPreferences bindings, get() passes
 * both to the module, and getDependencies() declares both edges. attach() must have run before
 * get().
 */
package tw.alnonia.ai.data.api;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.data.prefs.GsonPreference;

/**
 * Binding for {@code ApiModule.provideUserToken(Gson, SharedPreferences)}.
 */
public final class ApiModule$$ModuleAdapter$ProvideUserTokenProvidesAdapter extends ProvidesBinding<GsonPreference> implements Provider<GsonPreference> {
  private final ApiModule module;
  private Binding<Gson> gson;
  private Binding<SharedPreferences> preferences;

  public ApiModule$$ModuleAdapter$ProvideUserTokenProvidesAdapter(ApiModule module) {
    // Injection sites need the UserToken qualifier; an unqualified GsonPreference does not match
    // this key.
    super("@tw.alnonia.ai.data.api.auth.UserToken()/tw.alnonia.ai.data.prefs.GsonPreference", true, "tw.alnonia.ai.data.api.ApiModule", "provideUserToken");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    // These are the same Gson and SharedPreferences keys the RequestInterceptor binding uses, so
    // both read the stored token through the same instances.
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ApiModule.class, getClass().getClassLoader());
  }

  public GsonPreference provideUserToken() {
    return module.provideUserToken(gson.get(), preferences.get());
  }

  @Override
  public GsonPreference get() {
    return module.provideUserToken(gson.get(), preferences.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(gson);
    // Declares both inputs so validation catches a graph that lacks Gson or SharedPreferences.
    getBindings.add(preferences);
  }
}
