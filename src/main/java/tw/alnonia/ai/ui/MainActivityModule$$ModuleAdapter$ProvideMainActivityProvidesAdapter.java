/*
 * Dagger binding that answers MainActivity requests by calling
 * MainActivityModule.provideMainActivity, marked singleton by the true constructor flag so the
 * first result is kept.
 */
package tw.alnonia.ai.ui;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter extends ProvidesBinding<MainActivity>
    implements Provider<MainActivity> {
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter(MainActivityModule module) {
    super("tw.alnonia.ai.ui.MainActivity", true, "tw.alnonia.ai.ui.MainActivityModule", "provideMainActivity");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public MainActivity get() {
    return module.provideMainActivity();
  }
}
