/*
 * Wires four dependencies into a HomeCheckedItemLocalReportView through Dagger's object graph.
 * attach resolves one binding per key through the Linker, getDependencies reports them as
 * members-injection dependencies, and injectMembers copies each binding's value into the view's
 * package-private fields. attach must run before injectMembers, since the binding fields stay null
 * until it does.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.util.Services;

public final class HomeCheckedItemLocalReportView$$InjectAdapter extends Binding<HomeCheckedItemLocalReportView> implements MembersInjector<HomeCheckedItemLocalReportView> {
  private Binding<MainActivity> mainActivityBinding;
  private Binding<Services> servicesBinding;
  private Binding<MixpanelAPI> mixpanelBinding;
  private Binding<DialogHelper> dialogHelperBinding;

  public HomeCheckedItemLocalReportView$$InjectAdapter() {
    // Only a members key is registered, with no provider key, so this binding can fill in an
    // existing view but cannot construct one; the false flag marks it as not a singleton.
    super(null, "members/tw.alnonia.ai.ui.view.HomeCheckedItemLocalReportView", false, HomeCheckedItemLocalReportView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The view class is passed as the requester so the linker can name it when a key cannot be
    // resolved, and this adapter's class loader is used to load the bound type.
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("tw.alnonia.ai.ui.MainActivity", HomeCheckedItemLocalReportView.class, getClass().getClassLoader());
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", HomeCheckedItemLocalReportView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", HomeCheckedItemLocalReportView.class, getClass().getClassLoader());
    dialogHelperBinding = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", HomeCheckedItemLocalReportView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members-injection set is filled; getBindings is left untouched because nothing here
    // is built through a provider.
    injectMembersBindings.add(mainActivityBinding);
    injectMembersBindings.add(servicesBinding);
    injectMembersBindings.add(mixpanelBinding);
    injectMembersBindings.add(dialogHelperBinding);
  }

  @Override
  public void injectMembers(HomeCheckedItemLocalReportView object) {
    object.mainActivity = mainActivityBinding.get();
    object.services = servicesBinding.get();
    object.mixpanel = mixpanelBinding.get();
    object.dialogHelper = dialogHelperBinding.get();
  }
}
