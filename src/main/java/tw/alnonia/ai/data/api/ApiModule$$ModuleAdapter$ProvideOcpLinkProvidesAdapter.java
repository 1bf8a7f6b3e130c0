/*
 * Exposes ApiModule.provideOcpLink() as a String binding qualified by OcpLinkPrefix; get() and
 * provideOcpLink() both call the module method, which needs no other bindings.
 */
package tw.alnonia.ai.data.api;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for {@code ApiModule.provideOcpLink()}.
 */
public final class ApiModule$$ModuleAdapter$ProvideOcpLinkProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideOcpLinkProvidesAdapter(ApiModule module) {
    // The qualifier prefix in the key keeps this String apart from the SharingLinkPrefix String,
    // so injection sites must carry the same annotation.
    super("@tw.alnonia.ai.data.OcpLinkPrefix()/java.lang.String", true, "tw.alnonia.ai.data.api.ApiModule", "provideOcpLink");
    this.module = module;
    setLibrary(true);
  }

  public String provideOcpLink() {
    return module.provideOcpLink();
  }

  @Override
  public String get() {
    return module.provideOcpLink();
  }
}
