/*
 * Dagger members-injection binding for AiReportReviewsView. attach resolves the Services binding
 * through the linker, getDependencies reports it so the graph links it first, and injectMembers
 * copies its value into the view's services field. attach must run before injectMembers, or
 * servicesBinding is still null.
 */
package tw.alnonia.ai.ui.view;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.util.Services;

public final class AiReportReviewsView$$InjectAdapter extends Binding<AiReportReviewsView> implements MembersInjector<AiReportReviewsView> {
  private Binding<Services> servicesBinding;

  public AiReportReviewsView$$InjectAdapter() {
    super(null, "members/tw.alnonia.ai.ui.view.AiReportReviewsView", false, AiReportReviewsView.class);
  }

  @Override
  public void attach(Linker linker) {
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", AiReportReviewsView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependentBindings) {
    dependentBindings.add(servicesBinding);
  }

  @Override
  public void injectMembers(AiReportReviewsView object) {
    object.services = servicesBinding.get();
  }
}
