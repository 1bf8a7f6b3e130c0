/*
 * Dagger members injector for SignupView: attach asks the Linker for one binding per injected
 * type, keyed by fully qualified class name, getDependencies reports those five bindings, and
 * injectMembers copies each binding's current value into the matching field of a view. attach has
 * to run before injectMembers, because the binding fields stay null until it does.
 */
package tw.alnonia.ai.ui.view;

import com.facebook.CallbackManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.util.NetworkAccessRetry;

/**
 * A binding representing an object's inject method.
 */
public final class SignupView$$InjectAdapter extends Binding<SignupView> implements MembersInjector<SignupView> {
  /**
   * Each binding field is filled by attach and then read by getDependencies and injectMembers.
   */
  private Binding<UserManager> userManagerBinding;
  private Binding<NetworkAccessRetry> networkAccessRetryBinding;
  private Binding<MainActivity> mainActivityBinding;
  private Binding<CallbackManager> callbackManagerBinding;
  private Binding<MixpanelAPI> mixpanelBinding;

  public SignupView$$InjectAdapter() {
    // A null provide key with a members key means this binding only fills fields of an existing
    // SignupView and never constructs one; false marks it as not a singleton.
    super(null, "members/tw.alnonia.ai.ui.view.SignupView", false, SignupView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // SignupView.class is passed as the requiring object, and this adapter's own class loader is
    // used to load the requested type.
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("tw.alnonia.ai.data.api.auth.UserManager", SignupView.class, getClass().getClassLoader());
    networkAccessRetryBinding = (Binding<NetworkAccessRetry>) linker.requestBinding("tw.alnonia.ai.util.NetworkAccessRetry", SignupView.class, getClass().getClassLoader());
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("tw.alnonia.ai.ui.MainActivity", SignupView.class, getClass().getClassLoader());
    callbackManagerBinding = (Binding<CallbackManager>) linker.requestBinding("com.facebook.CallbackManager", SignupView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", SignupView.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's member dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members-injection set and none into getBindings, since they are only
    // needed to fill fields.
    injectMembersBindings.add(userManagerBinding);
    injectMembersBindings.add(networkAccessRetryBinding);
    injectMembersBindings.add(mainActivityBinding);
    injectMembersBindings.add(callbackManagerBinding);
    injectMembersBindings.add(mixpanelBinding);
  }

  /**
   * Injects any {@link javax.inject.Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override
  public void injectMembers(SignupView object) {
    // Each get() returns the value of the binding linked in attach, assigned in the same order the
    // bindings were requested.
    object.userManager = userManagerBinding.get();
    object.networkAccessRetry = networkAccessRetryBinding.get();
    object.mainActivity = mainActivityBinding.get();
    object.callbackManager = callbackManagerBinding.get();
    object.mixpanel = mixpanelBinding.get();
  }

}
