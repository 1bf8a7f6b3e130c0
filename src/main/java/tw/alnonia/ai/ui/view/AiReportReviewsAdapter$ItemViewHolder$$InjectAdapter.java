/*
 * Injects the three dependencies of an item view holder through the Dagger object graph, because
 * holders are created with new and then passed to inject. attach must run first. It asks the
 * linker for a MixpanelAPI binding, a DialogHelper binding and a String binding keyed with the
 * OcpLinkPrefix qualifier, and injectMembers reads from those bindings. getDependencies reports
 * all three as member dependencies so the graph can validate and link them.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AiReportReviewsAdapter$ItemViewHolder$$InjectAdapter extends Binding<AiReportReviewsAdapter.ItemViewHolder> implements MembersInjector<AiReportReviewsAdapter.ItemViewHolder> {
  private Binding<MixpanelAPI> mixpanel;
  private Binding<DialogHelper> dialogHelper;
  private Binding<String> prefix;

  /**
   * There is no provide key and no singleton flag, so this binding only fills fields of holders
   * created elsewhere.
   */
  public AiReportReviewsAdapter$ItemViewHolder$$InjectAdapter() {
    super(null, "members/tw.alnonia.ai.ui.view.AiReportReviewsAdapter$ItemViewHolder", false, AiReportReviewsAdapter.ItemViewHolder.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mixpanel = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", AiReportReviewsAdapter.ItemViewHolder.class, getClass().getClassLoader());
    dialogHelper = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", AiReportReviewsAdapter.ItemViewHolder.class, getClass().getClassLoader());
    prefix = (Binding<String>) linker.requestBinding("@tw.alnonia.ai.data.OcpLinkPrefix()/java.lang.String", AiReportReviewsAdapter.ItemViewHolder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mixpanel);
    injectMembersBindings.add(dialogHelper);
    injectMembersBindings.add(prefix);
  }

  @Override
  public void injectMembers(AiReportReviewsAdapter.ItemViewHolder object) {
    object.mixpanel = mixpanel.get();
    object.dialogHelper = dialogHelper.get();
    object.prefix = prefix.get();
  }
}
