/*
 * Fills HelpFeedbackView's mixpanel and dialogHelper fields from a Dagger 1 object graph, in the
 * required order. attach resolves both bindings by type name, getDependencies reports them as
 * members-injection dependencies, and injectMembers copies each binding's value into the view.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class HelpFeedbackView$$InjectAdapter extends Binding<HelpFeedbackView> implements MembersInjector<HelpFeedbackView> {
  private Binding<MixpanelAPI> mixpanel;
  private Binding<DialogHelper> dialogHelper;

  public HelpFeedbackView$$InjectAdapter() {
    super(null, "members/tw.alnonia.ai.ui.view.HelpFeedbackView", NOT_SINGLETON, HelpFeedbackView.class);
  }

  @Override
  public void attach(Linker linker) {
    mixpanel = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", HelpFeedbackView.class, getClass().getClassLoader());
    dialogHelper = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", HelpFeedbackView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mixpanel);
    injectMembersBindings.add(dialogHelper);
  }

  @Override
  public void injectMembers(HelpFeedbackView object) {
    // Both binding fields are null until attach has run, so calling this earlier throws
    // NullPointerException.
    object.mixpanel = mixpanel.get();
    object.dialogHelper = dialogHelper.get();
  }
}
