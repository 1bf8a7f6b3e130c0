/*
 * Performs Dagger member injection for WelcomeView's mixpanel field. attach must run first: it
 * requests the MixpanelAPI binding by its class-name key. getDependencies reports that binding as
 * a members-injection dependency, and injectMembers assigns the binding's current instance to the
 * view's field.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class WelcomeView$$InjectAdapter extends Binding<WelcomeView> implements MembersInjector<WelcomeView> {
  private Binding<MixpanelAPI> mixpanel;

  public WelcomeView$$InjectAdapter() {
    super(null, "members/tw.alnonia.ai.ui.view.WelcomeView", false, WelcomeView.class);
  }

  @Override public void injectMembers(WelcomeView object) {
    object.mixpanel = mixpanel.get();
  }

  @Override public void attach(Linker linker) {
    mixpanel = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", WelcomeView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mixpanel);
  }
}
