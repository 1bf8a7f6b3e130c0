/*
 * Injects VinView's single MixpanelAPI dependency. attach resolves its binding by class name,
 * getDependencies declares it, and injectMembers assigns its value to the view's mixpanel field.
 * attach must come before injectMembers.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VinView$$InjectAdapter extends Binding<VinView> implements MembersInjector<VinView> {
  private Binding<MixpanelAPI> mixpanel;

  public VinView$$InjectAdapter() {
    super(null, "members/tw.alnonia.ai.ui.view.VinView", false, VinView.class);
  }

  @Override
  public void attach(Linker linker) {
    mixpanel = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", VinView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mixpanel);
  }

  @Override
  public void injectMembers(VinView object) {
    object.mixpanel = mixpanel.get();
  }

}
