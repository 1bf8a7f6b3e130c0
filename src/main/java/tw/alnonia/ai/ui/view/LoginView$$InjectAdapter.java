package tw.alnonia.ai.ui.view;

import com.facebook.CallbackManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.ui.MainActivity;

/**
 * A binding that injects the members of a {@link LoginView}. The linked bindings are the bindings
 * for the view's dependencies.
 */
public final class LoginView$$InjectAdapter extends Binding<LoginView> implements MembersInjector<LoginView> {
  private Binding<UserManager> userManagerBinding;
  private Binding<MainActivity> mainActivityBinding;
  private Binding<CallbackManager> callbackManagerBinding;
  private Binding<MixpanelAPI> mixpanelBinding;
  private Binding<DialogHelper> dialogHelperBinding;

  public LoginView$$InjectAdapter() {
    // There is no provide key, so this binding only injects members into an existing LoginView; it
    // is not a singleton.
    super(null, "members/tw.alnonia.ai.ui.view.LoginView", false, LoginView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key is a fully qualified class name that must match a binding in the graph.
    // LoginView.class is reported as the requester when linking fails.
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("tw.alnonia.ai.data.api.auth.UserManager", LoginView.class, getClass().getClassLoader());
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("tw.alnonia.ai.ui.MainActivity", LoginView.class, getClass().getClassLoader());
    callbackManagerBinding = (Binding<CallbackManager>) linker.requestBinding("com.facebook.CallbackManager", LoginView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", LoginView.class, getClass().getClassLoader());
    dialogHelperBinding = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", LoginView.class, getClass().getClassLoader());
  }

  /**
   * Adds the binding's dependencies to the given sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five are members-injection dependencies; none are added to getBindings.
    injectMembersBindings.add(userManagerBinding);
    injectMembersBindings.add(mainActivityBinding);
    injectMembersBindings.add(callbackManagerBinding);
    injectMembersBindings.add(mixpanelBinding);
    injectMembersBindings.add(dialogHelperBinding);
  }

  /**
   * Injects the {@code @Inject} annotated fields of the given instance.
   */
  @Override
  public void injectMembers(LoginView object) {
    // Assigns the fields directly, so they must stay non-private and in this package.
    object.userManager = userManagerBinding.get();
    object.mainActivity = mainActivityBinding.get();
    object.callbackManager = callbackManagerBinding.get();
    object.mixpanel = mixpanelBinding.get();
    object.dialogHelper = dialogHelperBinding.get();
  }

}
