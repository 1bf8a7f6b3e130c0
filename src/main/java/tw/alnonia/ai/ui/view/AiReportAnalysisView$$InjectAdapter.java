/*
 * Dagger members-injection binding that fills the five `@Inject` fields of `AiReportAnalysisView`.
 * `attach` asks the linker for one binding per field type, keyed by fully qualified class name.
 * `getDependencies` reports those bindings to the graph. `injectMembers` copies each binding's
 * `get()` result into the matching field. `attach` must run before `injectMembers`, because the
 * binding fields are null until it does.
 */
package tw.alnonia.ai.ui.view;

import android.view.WindowManager;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.util.Services;

/**
 * Injects the fields of {@link AiReportAnalysisView}.
 */
public final class AiReportAnalysisView$$InjectAdapter extends Binding<AiReportAnalysisView>
    implements MembersInjector<AiReportAnalysisView> {
  /**
   * Each field stays null until `attach` is called, so `injectMembers` on an unlinked adapter
   * would throw `NullPointerException`.
   */
  private Binding<Services> servicesBinding;
  private Binding<WindowManager> windowManagerBinding;
  private Binding<MixpanelAPI> mixpanelBinding;
  private Binding<BluetoothHelper> btHelperBinding;
  private Binding<DialogHelper> dialogHelperBinding;

  public AiReportAnalysisView$$InjectAdapter() {
    // The null provide key means this binding only injects members and cannot supply whole
    // instances; `false` marks it as not a singleton.
    super(null, "members/tw.alnonia.ai.ui.view.AiReportAnalysisView", false,
        AiReportAnalysisView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key strings must equal the fully qualified types of the view's fields, otherwise the
    // linker resolves a different or missing binding; lookup uses this adapter's class loader.
    servicesBinding = (Binding<Services>) linker.requestBinding(
        "tw.alnonia.ai.util.Services", AiReportAnalysisView.class,
        getClass().getClassLoader());
    windowManagerBinding = (Binding<WindowManager>) linker.requestBinding(
        "android.view.WindowManager", AiReportAnalysisView.class,
        getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding(
        "com.mixpanel.android.mpmetrics.MixpanelAPI",
        AiReportAnalysisView.class, getClass().getClassLoader());
    btHelperBinding = (Binding<BluetoothHelper>) linker.requestBinding(
        "tw.alnonia.ai.io.BluetoothHelper", AiReportAnalysisView.class,
        getClass().getClassLoader());
    dialogHelperBinding = (Binding<DialogHelper>) linker.requestBinding(
        "tw.alnonia.ai.ui.view.DialogHelper", AiReportAnalysisView.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members-injection set rather than `getBindings`, because they feed
    // fields and not a constructor.
    injectMembersBindings.add(servicesBinding);
    injectMembersBindings.add(windowManagerBinding);
    injectMembersBindings.add(mixpanelBinding);
    injectMembersBindings.add(btHelperBinding);
    injectMembersBindings.add(dialogHelperBinding);
  }

  @Override
  public void injectMembers(AiReportAnalysisView object) {
    // Writes the view's fields directly, so those fields must stay non-private and in this
    // package.
    object.services = servicesBinding.get();
    object.windowManager = windowManagerBinding.get();
    object.mixpanel = mixpanelBinding.get();
    object.btHelper = btHelperBinding.get();
    object.dialogHelper = dialogHelperBinding.get();
  }
}
