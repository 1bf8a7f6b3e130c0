/*
 * Dagger members-injection binding for AiReportView with six dependencies: services, the main
 * activity, the analytics client, a String qualified by SharingLinkPrefix, the Bluetooth helper
 * and the dialog helper. attach asks the linker for each by key, getDependencies lists all six as
 * dependent bindings so they are linked before use, and injectMembers assigns each resolved value
 * to the matching view field. attach must run before injectMembers, since injectMembers reads the
 * binding fields it fills.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.util.Services;

public final class AiReportView$$InjectAdapter extends Binding<AiReportView> implements MembersInjector<AiReportView> {
  private Binding<Services> servicesBinding;
  private Binding<MainActivity> mainActivityBinding;
  private Binding<MixpanelAPI> mixpanelBinding;
  private Binding<String> prefixBinding;
  private Binding<BluetoothHelper> btHelperBinding;
  private Binding<DialogHelper> dialogHelperBinding;

  public AiReportView$$InjectAdapter() {
    super(null, "members/tw.alnonia.ai.ui.view.AiReportView", false, AiReportView.class);
  }

  @Override
  public void attach(Linker linker) {
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", AiReportView.class, getClass().getClassLoader());
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("tw.alnonia.ai.ui.MainActivity", AiReportView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", AiReportView.class, getClass().getClassLoader());
    // The key joins the qualifier annotation and the type, so only a String bound with
    // SharingLinkPrefix satisfies it, not any plain String.
    prefixBinding = (Binding<String>) linker.requestBinding("@tw.alnonia.ai.data.SharingLinkPrefix()/java.lang.String", AiReportView.class, getClass().getClassLoader());
    btHelperBinding = (Binding<BluetoothHelper>) linker.requestBinding("tw.alnonia.ai.io.BluetoothHelper", AiReportView.class, getClass().getClassLoader());
    dialogHelperBinding = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", AiReportView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependentBindings) {
    dependentBindings.add(servicesBinding);
    dependentBindings.add(mainActivityBinding);
    dependentBindings.add(mixpanelBinding);
    dependentBindings.add(prefixBinding);
    dependentBindings.add(btHelperBinding);
    dependentBindings.add(dialogHelperBinding);
  }

  @Override
  public void injectMembers(AiReportView object) {
    // Each get() runs at injection time, so the scoping of the underlying binding decides whether
    // several views receive the same instance.
    object.services = servicesBinding.get();
    object.mainActivity = mainActivityBinding.get();
    object.mixpanel = mixpanelBinding.get();
    object.prefix = prefixBinding.get();
    object.btHelper = btHelperBinding.get();
    object.dialogHelper = dialogHelperBinding.get();
  }
}
