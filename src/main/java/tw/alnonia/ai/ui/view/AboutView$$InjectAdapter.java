/*
 * Supplies AboutView's three @Inject fields from the object graph. The linker first calls attach
 * to look up a binding for Services, MixpanelAPI and DialogHelper by key. getDependencies then
 * reports those bindings, and injectMembers later copies each binding's current value into the
 * view.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.util.Services;

public final class AboutView$$InjectAdapter extends Binding implements MembersInjector {
  private Binding<Services> servicesBinding;
  private Binding<MixpanelAPI> mixpanelBinding;
  private Binding<DialogHelper> dialogHelperBinding;

  public AboutView$$InjectAdapter() {
    // There is no provide key and the binding is not a singleton. It only injects the members of
    // an AboutView that already exists, keyed by the members/ name.
    super(null, "members/tw.alnonia.ai.ui.view.AboutView", false, AboutView.class);
  }

  /**
   * attach must have run first; until then every binding field is null and the first get() call
   * throws.
   */
  public void injectFields(AboutView object) {
    object.services = servicesBinding.get();
    object.mixpanel = mixpanelBinding.get();
    object.dialogHelper = dialogHelperBinding.get();
  }

  @Override
  public void attach(Linker linker) {
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", AboutView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", AboutView.class, getClass().getClassLoader());
    dialogHelperBinding = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", AboutView.class, getClass().getClassLoader());

  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(servicesBinding);
    injectMembersBindings.add(mixpanelBinding);
    injectMembersBindings.add(dialogHelperBinding);
  }

  @Override
  public void injectMembers(Object object) {
    injectFields((AboutView)object);
  }

}
