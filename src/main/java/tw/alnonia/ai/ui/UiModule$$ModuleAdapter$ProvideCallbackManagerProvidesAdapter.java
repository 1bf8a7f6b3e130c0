/*
 * Binding for the Facebook CallbackManager: get() delegates to UiModule.provideCallbackManager,
 * and the super call registers it under the type's full name as a singleton library binding.
 */
package tw.alnonia.ai.ui;

import com.facebook.CallbackManager;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class UiModule$$ModuleAdapter$ProvideCallbackManagerProvidesAdapter extends ProvidesBinding<CallbackManager> implements Provider<CallbackManager> {
  private final UiModule module;

  public UiModule$$ModuleAdapter$ProvideCallbackManagerProvidesAdapter(UiModule module) {
    super("com.facebook.CallbackManager", true, "tw.alnonia.ai.ui.UiModule", "provideCallbackManager");
    this.module = module;
    setLibrary(true);
  }

  @Override public CallbackManager get() {
    return module.provideCallbackManager();
  }
}
