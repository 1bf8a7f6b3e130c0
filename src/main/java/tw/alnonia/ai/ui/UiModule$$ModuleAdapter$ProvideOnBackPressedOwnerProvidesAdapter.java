/*
 * Binding for OnBackPressedOwner: get() calls UiModule.provideOnBackPressedOwner, and the binding
 * is keyed by the type's full name and flagged singleton and library, like the other UiModule
 * bindings.
 */
package tw.alnonia.ai.ui;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import tw.alnonia.ai.ui.android.OnBackPressedOwner;

public final class UiModule$$ModuleAdapter$ProvideOnBackPressedOwnerProvidesAdapter extends ProvidesBinding<OnBackPressedOwner> implements Provider<OnBackPressedOwner> {
  private final UiModule module;

  public UiModule$$ModuleAdapter$ProvideOnBackPressedOwnerProvidesAdapter(UiModule module) {
    super("tw.alnonia.ai.ui.android.OnBackPressedOwner", true, "tw.alnonia.ai.ui.UiModule", "provideOnBackPressedOwner");
    this.module = module;
    setLibrary(true);
  }

  @Override public OnBackPressedOwner get() {
    return module.provideOnBackPressedOwner();
  }
}
