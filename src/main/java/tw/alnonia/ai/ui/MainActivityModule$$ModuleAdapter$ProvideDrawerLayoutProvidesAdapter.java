/*
 * Dagger binding that answers DrawerLayout requests by calling
 * MainActivityModule.provideDrawerLayout; the true constructor flag marks it singleton, so the
 * graph keeps the first value it returns.
 */
package tw.alnonia.ai.ui;

import android.support.v4.widget.DrawerLayout;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideDrawerLayoutProvidesAdapter extends ProvidesBinding<DrawerLayout>
    implements Provider<DrawerLayout> {
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideDrawerLayoutProvidesAdapter(MainActivityModule module) {
    super("android.support.v4.widget.DrawerLayout", true, "tw.alnonia.ai.ui.MainActivityModule", "provideDrawerLayout");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public DrawerLayout get() {
    return module.provideDrawerLayout();
  }
}
