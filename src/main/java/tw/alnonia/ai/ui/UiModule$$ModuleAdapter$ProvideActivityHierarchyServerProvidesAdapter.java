/*
 * Binding that hands out the ActivityHierarchyServer by calling
 * UiModule.provideActivityHierarchyServer, registered under that type's name as a singleton and
 * marked as a library binding, matching the module's library flag.
 */
package tw.alnonia.ai.ui;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class UiModule$$ModuleAdapter$ProvideActivityHierarchyServerProvidesAdapter extends ProvidesBinding<ActivityHierarchyServer> implements Provider<ActivityHierarchyServer> {
  private final UiModule module;

  public UiModule$$ModuleAdapter$ProvideActivityHierarchyServerProvidesAdapter(UiModule module) {
    super("tw.alnonia.ai.ui.ActivityHierarchyServer", true, "tw.alnonia.ai.ui.UiModule", "provideActivityHierarchyServer");
    this.module = module;
    setLibrary(true);
  }

  @Override public ActivityHierarchyServer get() {
    return module.provideActivityHierarchyServer();
  }
}
