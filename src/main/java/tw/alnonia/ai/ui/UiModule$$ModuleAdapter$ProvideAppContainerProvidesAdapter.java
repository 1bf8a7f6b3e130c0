/*
 * Binding that supplies AppContainer by delegating each get() to UiModule.provideAppContainer,
 * keyed by the type's full name and flagged singleton and library like the module.
 */
package tw.alnonia.ai.ui;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class UiModule$$ModuleAdapter$ProvideAppContainerProvidesAdapter extends ProvidesBinding<AppContainer> implements Provider<AppContainer> {
  private final UiModule module;

  public UiModule$$ModuleAdapter$ProvideAppContainerProvidesAdapter(UiModule module) {
    super("tw.alnonia.ai.ui.AppContainer", true, "tw.alnonia.ai.ui.UiModule", "provideAppContainer");
    this.module = module;
    setLibrary(true);
  }

  @Override public AppContainer get() {
    return module.provideAppContainer();
  }
}
