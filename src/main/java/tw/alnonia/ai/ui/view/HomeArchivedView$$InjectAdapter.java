/*
 * Fills the services and analytics fields of a HomeArchivedView from the Dagger object graph.
 * attach looks up both bindings by their type-name keys, getDependencies reports them as
 * members-injection dependencies, and injectMembers copies their values into the fields, so attach
 * has to come first.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.util.Services;

/**
 * Members-injection binding for {@code tw.alnonia.ai.ui.view.HomeArchivedView}.
 */
public final class HomeArchivedView$$InjectAdapter extends Binding<HomeArchivedView>
    implements MembersInjector<HomeArchivedView> {

  private Binding<Services> servicesBinding;
  private Binding<MixpanelAPI> mixpanelBinding;

  public HomeArchivedView$$InjectAdapter() {
    // There is no provide key and the binding is not a singleton, so the graph only fills fields
    // of an existing view.
    super(null, "members/tw.alnonia.ai.ui.view.HomeArchivedView", false, HomeArchivedView.class);
  }

  @Override
  public void attach(Linker linker) {
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", HomeArchivedView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", HomeArchivedView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(servicesBinding);
    injectMembersBindings.add(mixpanelBinding);
  }

  @Override
  public void injectMembers(HomeArchivedView object) {
    object.services = servicesBinding.get();
    object.mixpanel = mixpanelBinding.get();
  }

}
