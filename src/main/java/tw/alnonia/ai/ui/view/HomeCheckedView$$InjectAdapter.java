/*
 * Supplies the six @Inject fields of HomeCheckedView from a Dagger object graph. The linker first
 * calls attach to resolve one binding per field type by its key string. It then calls
 * getDependencies so those bindings can be checked as part of the graph. Only after that can
 * injectMembers copy each binding's instance into the target view.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.util.Converters;
import tw.alnonia.ai.util.NetworkAccessRetry;
import tw.alnonia.ai.util.Services;

/**
 * Performs field injection on {@link HomeCheckedView} instances.
 */
public final class HomeCheckedView$$InjectAdapter extends Binding implements MembersInjector {
  /**
   * Stays null until attach runs, and injectMembers dereferences it, so injecting before attach
   * throws NullPointerException.
   */
  private Binding<Services> servicesBinding;
  private Binding<UserManager> userManagerBinding;
  private Binding<NetworkAccessRetry> networkAccessRetryBinding;
  private Binding<Converters> convertersBinding;
  private Binding<MixpanelAPI> mixpanelBinding;
  private Binding<DialogHelper> dialogHelperBinding;

  public HomeCheckedView$$InjectAdapter() {
    // Registers only a members-injection key, with no provide key and a false singleton flag, so
    // this adapter fills fields on a view that already exists rather than creating one.
    super(null, "members/tw.alnonia.ai.ui.view.HomeCheckedView", false, HomeCheckedView.class);
  }

  /**
   * Each field takes whatever its binding's get returns at this moment, in declaration order, and
   * the target must not be null.
   */
  public void injectMembers(HomeCheckedView target) {
    target.services = servicesBinding.get();
    target.userManager = userManagerBinding.get();
    target.networkAccessRetry = networkAccessRetryBinding.get();
    target.converters = convertersBinding.get();
    target.mixpanel = mixpanelBinding.get();
    target.dialogHelper = dialogHelperBinding.get();
  }

  @Override
  public void attach(Linker linker) {
    // Each request names the view class as the requiring type and uses this adapter's class loader
    // to locate the binding for the key.
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", HomeCheckedView.class, getClass().getClassLoader());
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("tw.alnonia.ai.data.api.auth.UserManager", HomeCheckedView.class, getClass().getClassLoader());
    networkAccessRetryBinding = (Binding<NetworkAccessRetry>) linker.requestBinding("tw.alnonia.ai.util.NetworkAccessRetry", HomeCheckedView.class, getClass().getClassLoader());
    convertersBinding = (Binding<Converters>) linker.requestBinding("tw.alnonia.ai.util.Converters", HomeCheckedView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", HomeCheckedView.class, getClass().getClassLoader());
    dialogHelperBinding = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", HomeCheckedView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // All six go into the members-injection set, not getBindings, because they feed fields rather
    // than constructor arguments.
    injectMembersBindings.add(servicesBinding);
    injectMembersBindings.add(userManagerBinding);
    injectMembersBindings.add(networkAccessRetryBinding);
    injectMembersBindings.add(convertersBinding);
    injectMembersBindings.add(mixpanelBinding);
    injectMembersBindings.add(dialogHelperBinding);
  }

  @Override
  public void injectMembers(Object object) {
    // Bridges the untyped MembersInjector method, so any argument that is not a HomeCheckedView
    // fails with ClassCastException.
    injectMembers((HomeCheckedView) object);
  }
}
