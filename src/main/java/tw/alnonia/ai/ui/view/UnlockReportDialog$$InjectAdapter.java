/*
 * Fills UnlockReportDialog's UserManager, Services and MixpanelAPI fields through Dagger's
 * member-injection protocol. attach asks the linker for one binding per type. getDependencies
 * reports those three bindings as member-injection dependencies. injectMembers copies each
 * binding's value into the dialog's package-visible fields. attach must run before injectMembers,
 * because the binding fields are null until then.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.util.Services;

public final class UnlockReportDialog$$InjectAdapter extends Binding<UnlockReportDialog> implements MembersInjector<UnlockReportDialog> {
  private Binding<UserManager> userManager;
  private Binding<Services> services;
  private Binding<MixpanelAPI> mixpanel;

  public UnlockReportDialog$$InjectAdapter() {
    // There is no provide key and the binding is not a singleton, so this adapter only injects the
    // members of a dialog that already exists.
    super(null, "members/tw.alnonia.ai.ui.view.UnlockReportDialog", false, UnlockReportDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is a fully qualified class name, the dialog class is recorded as the requester, and
    // this adapter's class loader resolves the name.
    userManager = (Binding<UserManager>) linker.requestBinding("tw.alnonia.ai.data.api.auth.UserManager", UnlockReportDialog.class, getClass().getClassLoader());
    services = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", UnlockReportDialog.class, getClass().getClassLoader());
    mixpanel = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", UnlockReportDialog.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(services);
    injectMembersBindings.add(mixpanel);
  }

  @Override
  public void injectMembers(UnlockReportDialog object) {
    object.userManager = userManager.get();
    object.services = services.get();
    object.mixpanel = mixpanel.get();
  }

}
