/*
 * Fills VinTestDriveView's MixpanelAPI and BluetoothHelper fields through Dagger. attach resolves
 * one binding per type by class name, and getDependencies reports both as member-injection
 * dependencies. injectMembers assigns each binding's value to the view. attach has to run first,
 * because the binding fields start out null.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.io.BluetoothHelper;

public final class VinTestDriveView$$InjectAdapter extends Binding<VinTestDriveView> implements MembersInjector<VinTestDriveView> {
  private Binding<MixpanelAPI> mixpanel;
  private Binding<BluetoothHelper> btHelper;

  public VinTestDriveView$$InjectAdapter() {
    super(null, "members/tw.alnonia.ai.ui.view.VinTestDriveView", false, VinTestDriveView.class);
  }

  @Override
  public void attach(Linker linker) {
    mixpanel = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", VinTestDriveView.class, getClass().getClassLoader());
    btHelper = (Binding<BluetoothHelper>) linker.requestBinding("tw.alnonia.ai.io.BluetoothHelper", VinTestDriveView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mixpanel);
    injectMembersBindings.add(btHelper);
  }

  @Override
  public void injectMembers(VinTestDriveView object) {
    object.mixpanel = mixpanel.get();
    object.btHelper = btHelper.get();
  }

}
