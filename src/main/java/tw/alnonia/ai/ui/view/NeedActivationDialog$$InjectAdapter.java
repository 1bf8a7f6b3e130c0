/*
 * Dagger member-injection binding for NeedActivationDialog. attach resolves the four dependency
 * bindings through the Linker, keyed by fully qualified class name. getDependencies reports them
 * as members-injection dependencies, and injectMembers copies each binding's get() result into the
 * dialog's fields. attach has to run before injectMembers, because the binding fields stay null
 * until it does.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.util.Services;

/**
 * A binding representing the members/tw.alnonia.ai.ui.view.NeedActivationDialog
 * class.
 */
public final class NeedActivationDialog$$InjectAdapter extends Binding<NeedActivationDialog> implements MembersInjector<NeedActivationDialog> {
  /**
   * Holds the resolved bindings for the four injected fields, one each; they are set only by
   * attach.
   */
  private Binding<UserManager> userManager;
  private Binding<DialogHelper> dialogHelper;
  private Binding<Services> services;
  private Binding<MixpanelAPI> mixpanel;

  /**
   * Creates a binding to {@code members/tw.alnonia.ai.ui.view.NeedActivationDialog}.
   */
  public NeedActivationDialog$$InjectAdapter() {
    // Registers only under the members/ key, with a null provide key and no singleton flag, so
    // this binding fills fields of an existing dialog and never constructs one.
    super(null, "members/tw.alnonia.ai.ui.view.NeedActivationDialog", false, NeedActivationDialog.class);
  }

  /**
   * Fully link the binding to the underlying bindings.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each request names NeedActivationDialog as the class that needs the dependency, and uses
    // this adapter's class loader to find the binding.
    userManager = (Binding<UserManager>) linker.requestBinding("tw.alnonia.ai.data.api.auth.UserManager", NeedActivationDialog.class, getClass().getClassLoader());
    dialogHelper = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", NeedActivationDialog.class, getClass().getClassLoader());
    services = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", NeedActivationDialog.class, getClass().getClassLoader());
    mixpanel = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", NeedActivationDialog.class, getClass().getClassLoader());
  }

  /**
   * Registers this binding's dependencies in {@code injectMembersBindings}.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members-injection set rather than getBindings, matching their use as
    // field injections.
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(dialogHelper);
    injectMembersBindings.add(services);
    injectMembersBindings.add(mixpanel);
  }

  /**
   * Injects the {@code @Inject} annotated fields of {@code object}.
   */
  @Override public void injectMembers(NeedActivationDialog object) {
    // The target fields have no access modifier, so this adapter has to stay in the same package
    // as NeedActivationDialog to assign them.
    object.userManager = userManager.get();
    object.dialogHelper = dialogHelper.get();
    object.services = services.get();
    object.mixpanel = mixpanel.get();
  }

}
