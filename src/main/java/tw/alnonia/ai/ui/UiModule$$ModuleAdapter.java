/*
 * Tells Dagger how to use UiModule. It lists the classes that receive member injection, creates
 * the module instance, and registers one binding for each of the module's six provider methods.
 * Each binding wraps the same module instance and is keyed by the full name of the type it
 * supplies.
 */
package tw.alnonia.ai.ui;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
  private static final String[] INJECTS = { "members/tw.alnonia.ai.ui.MainActivity", "members/tw.alnonia.ai.ui.view.HomeCheckedView", "members/tw.alnonia.ai.ui.view.HomeArchivedView", "members/tw.alnonia.ai.ui.view.VinView", "members/tw.alnonia.ai.ui.view.VinInputView", "members/tw.alnonia.ai.ui.view.VinTestDriveView", "members/tw.alnonia.ai.ui.view.AddToCheckView", "members/tw.alnonia.ai.ui.view.DrivingView", "members/tw.alnonia.ai.ui.view.ScanView", "members/tw.alnonia.ai.ui.view.ProfileView", "members/tw.alnonia.ai.ui.view.HelpFeedbackView", "members/tw.alnonia.ai.ui.view.DrawerHeaderView", "members/tw.alnonia.ai.ui.view.WelcomeView", "members/tw.alnonia.ai.ui.view.PromotionView", "members/tw.alnonia.ai.ui.view.NeedActivationDialog", "members/tw.alnonia.ai.ui.view.UnlockReportDialog", "members/tw.alnonia.ai.ui.view.NotificationCenterItemView", "members/tw.alnonia.ai.ui.view.PaymentView", "members/tw.alnonia.ai.ui.view.PaymentDialog", "members/tw.alnonia.ai.ui.view.AboutView", "members/tw.alnonia.ai.ui.view.AiReportReviewsView", "members/tw.alnonia.ai.ui.view.AiReportAnalysisView", "members/tw.alnonia.ai.ui.view.AiReportAnalysisDetailView", "members/tw.alnonia.ai.ui.view.AiReportReviewsAdapter$ItemViewHolder", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public UiModule$$ModuleAdapter() {
    // The flags line up with the annotation: overrides false, complete false and library true,
    // with no static injections or includes.
    super(UiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public UiModule newModule() {
    return new UiModule();
  }

  /**
   * Each key string must equal the full type name that its adapter passes to its own super call,
   * or lookups by type will not find the binding.
   */
  @Override public void getBindings(BindingsGroup map, UiModule module) {
    map.contributeProvidesBinding("tw.alnonia.ai.ui.AppContainer", new UiModule$$ModuleAdapter$ProvideAppContainerProvidesAdapter(module));
    map.contributeProvidesBinding("tw.alnonia.ai.ui.ActivityHierarchyServer", new UiModule$$ModuleAdapter$ProvideActivityHierarchyServerProvidesAdapter(module));
    map.contributeProvidesBinding("tw.alnonia.ai.ui.android.OnBackPressedOwner", new UiModule$$ModuleAdapter$ProvideOnBackPressedOwnerProvidesAdapter(module));
    map.contributeProvidesBinding("tw.alnonia.ai.ui.android.OnPageChangeOwner", new UiModule$$ModuleAdapter$ProvideOnPageChangeOwnerProvidesAdapter(module));
    map.contributeProvidesBinding("tw.alnonia.ai.ui.android.OnRequestPermissionsResultOwner", new UiModule$$ModuleAdapter$ProvideOnRequestPermissionsResultOwnerProvidesAdapter(module));
    map.contributeProvidesBinding("com.facebook.CallbackManager", new UiModule$$ModuleAdapter$ProvideCallbackManagerProvidesAdapter(module));
  }
}
