/*
 * Binding for OnRequestPermissionsResultOwner: get() calls
 * UiModule.provideOnRequestPermissionsResultOwner, and the super call registers the binding under
 * that type's full name as a singleton, with the library flag set to match UiModule's library =
 * true.
 */
package tw.alnonia.ai.ui;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import tw.alnonia.ai.ui.android.OnRequestPermissionsResultOwner;

public final class UiModule$$ModuleAdapter$ProvideOnRequestPermissionsResultOwnerProvidesAdapter extends ProvidesBinding<OnRequestPermissionsResultOwner> implements Provider<OnRequestPermissionsResultOwner> {
  private final UiModule module;

  public UiModule$$ModuleAdapter$ProvideOnRequestPermissionsResultOwnerProvidesAdapter(UiModule module) {
    super("tw.alnonia.ai.ui.android.OnRequestPermissionsResultOwner", true, "tw.alnonia.ai.ui.UiModule", "provideOnRequestPermissionsResultOwner");
    this.module = module;
    setLibrary(true);
  }

  @Override public OnRequestPermissionsResultOwner get() {
    return module.provideOnRequestPermissionsResultOwner();
  }
}
