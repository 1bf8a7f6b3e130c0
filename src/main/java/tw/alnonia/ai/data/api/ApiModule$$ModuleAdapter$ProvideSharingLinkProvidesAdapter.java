/*
 * Exposes ApiModule.provideSharingLink() as a String binding qualified by SharingLinkPrefix; get()
 * and provideSharingLink() both call the module method, and no dependencies are attached.
 */
package tw.alnonia.ai.data.api;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for {@code ApiModule.provideSharingLink()}.
 */
public final class ApiModule$$ModuleAdapter$ProvideSharingLinkProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideSharingLinkProvidesAdapter(ApiModule module) {
    // Without the qualifier prefix in this key, it would collide with the OcpLinkPrefix String
    // binding registered by the same module.
    super("@tw.alnonia.ai.data.SharingLinkPrefix()/java.lang.String", true, "tw.alnonia.ai.data.api.ApiModule", "provideSharingLink");
    this.module = module;
    setLibrary(true);
  }

  public String provideSharingLink() {
    return module.provideSharingLink();
  }

  @Override
  public String get() {
    return module.provideSharingLink();
  }
}
