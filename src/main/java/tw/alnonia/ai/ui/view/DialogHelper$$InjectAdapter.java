package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.util.Services;

/**
 * A binding is a collection of all of the parameters necessary to inject a
 * single type.
 *
 * This extends {@link Binding Binding<DialogHelper>} and implements
 * {@link Provider Provider<DialogHelper>} because it contains all the
 * information to both satisfy dependencies and be injected itself.
 */
public final class DialogHelper$$InjectAdapter extends Binding<DialogHelper> implements Provider<DialogHelper> {
  /**
   * Resolved in attach. Each one provides one DialogHelper constructor argument, in the same
   * order.
   */
  private Binding<Services> servicesBinding;
  private Binding<UserManager> userManagerBinding;
  private Binding<MixpanelAPI> mixpanelBinding;

  public DialogHelper$$InjectAdapter() {
    // The true flag marks this binding as a singleton, matching the @Singleton annotation on
    // DialogHelper.
    super("tw.alnonia.ai.ui.view.DialogHelper", "members/tw.alnonia.ai.ui.view.DialogHelper", true, DialogHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key strings must match the fully qualified types of the constructor parameters, or
    // linking fails.
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", DialogHelper.class, getClass().getClassLoader());
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("tw.alnonia.ai.data.api.auth.UserManager", DialogHelper.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", DialogHelper.class, getClass().getClassLoader());
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<DialogHelper>}.
   */
  @Override
  public DialogHelper get() {
    // Only constructor injection is needed. DialogHelper has no @Inject fields or methods to fill
    // afterwards.
    DialogHelper result = newInstance();
    return result;
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<DialogHelper>}.
   */
  public DialogHelper newInstance() {
    return new DialogHelper(servicesBinding.get(), userManagerBinding.get(), mixpanelBinding.get());
  }

  /**
   * Used internally to obtain the dependencies of this binding
   * according to the dependencies of {@code DialogHelper}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only provider bindings are listed. No members-injection bindings are added because
    // DialogHelper has no injected members.
    getBindings.add(servicesBinding);
    getBindings.add(userManagerBinding);
    getBindings.add(mixpanelBinding);
  }
}
