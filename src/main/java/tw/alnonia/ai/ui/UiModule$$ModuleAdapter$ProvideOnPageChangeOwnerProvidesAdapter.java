/*
 * Binding for OnPageChangeOwner that delegates get() to UiModule.provideOnPageChangeOwner; the key
 * is the type's full name, with the singleton and library flags matching the module method and
 * annotation.
 */
package tw.alnonia.ai.ui;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import tw.alnonia.ai.ui.android.OnPageChangeOwner;

public final class UiModule$$ModuleAdapter$ProvideOnPageChangeOwnerProvidesAdapter extends ProvidesBinding<OnPageChangeOwner> implements Provider<OnPageChangeOwner> {
  private final UiModule module;

  public UiModule$$ModuleAdapter$ProvideOnPageChangeOwnerProvidesAdapter(UiModule module) {
    super("tw.alnonia.ai.ui.android.OnPageChangeOwner", true, "tw.alnonia.ai.ui.UiModule", "provideOnPageChangeOwner");
    this.module = module;
    setLibrary(true);
  }

  @Override public OnPageChangeOwner get() {
    return module.provideOnPageChangeOwner();
  }
}
