/*
 * Supplies AiReportAnalysisDetailView's services field. attach asks the linker for the Services
 * binding, and getDependencies reports it as a members dependency. injectMembers casts the object
 * and copies servicesBinding.get() into the field. attach must run before injectFields, otherwise
 * servicesBinding is still null.
 */
package tw.alnonia.ai.ui.view;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.util.Services;

public final class AiReportAnalysisDetailView$$InjectAdapter extends Binding implements MembersInjector {
  private Binding<Services> servicesBinding;

  public AiReportAnalysisDetailView$$InjectAdapter() {
    super(null, "members/tw.alnonia.ai.ui.view.AiReportAnalysisDetailView", false, AiReportAnalysisDetailView.class);
  }

  public void injectFields(AiReportAnalysisDetailView object) {
    object.services = servicesBinding.get();
  }

  @Override
  public void attach(Linker linker) {
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", AiReportAnalysisDetailView.class, getClass().getClassLoader());

  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(servicesBinding);
  }

  @Override
  public void injectMembers(Object object) {
    injectFields((AiReportAnalysisDetailView)object);
  }

}
