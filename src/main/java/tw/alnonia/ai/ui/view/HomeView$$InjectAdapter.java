/*
 * Wires HomeView into the Dagger object graph by members injection. attach looks up one binding
 * for each injected field. getDependencies reports those bindings so the graph can check and link
 * them, and injectMembers then copies each binding's value into the matching field of a HomeView.
 * attach has to run before the other two methods, because until then every binding field is null.
 * HomeView's constructor starts this path through Injector.getObjectGraph(context).inject(this).
 */
package tw.alnonia.ai.ui.view;

import android.support.v4.widget.DrawerLayout;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.data.AppVersionManager;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.data.api.model.NotificationHelper;
import tw.alnonia.ai.data.recover.RecoverHelper;
import tw.alnonia.ai.service.gcm.GcmHelper;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.util.NetworkAccessRetry;
import tw.alnonia.ai.util.Services;

public final class HomeView$$InjectAdapter extends Binding<HomeView> implements MembersInjector<HomeView> {
  private Binding<Services> servicesBinding;
  private Binding<DrawerLayout> drawerLayoutBinding;
  private Binding<MainActivity> mainActivityBinding;
  private Binding<UserManager> userManagerBinding;
  private Binding<NetworkAccessRetry> networkAccessRetryBinding;
  private Binding<RecoverHelper> recoverHelperBinding;
  private Binding<GcmHelper> gcmHelperBinding;
  private Binding<NotificationHelper> notificationHelperBinding;
  private Binding<MixpanelAPI> mixpanelBinding;
  private Binding<DialogHelper> dialogHelperBinding;
  private Binding<AppVersionManager> appVersionManagerBinding;

  public HomeView$$InjectAdapter() {
    // The null provide key means this binding only injects the members of a HomeView that already
    // exists and never constructs one. The members key names it in the graph, false marks it as
    // not a singleton, and HomeView.class is reported as the class that requires it.
    super(null, "members/tw.alnonia.ai.ui.view.HomeView", false, HomeView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is a fully qualified type name and must match a binding the linker knows.
    // HomeView.class is passed as the requester, and this class's loader is used to resolve the
    // type.
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", HomeView.class, getClass().getClassLoader());
    drawerLayoutBinding = (Binding<DrawerLayout>) linker.requestBinding("android.support.v4.widget.DrawerLayout", HomeView.class, getClass().getClassLoader());
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("tw.alnonia.ai.ui.MainActivity", HomeView.class, getClass().getClassLoader());
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("tw.alnonia.ai.data.api.auth.UserManager", HomeView.class, getClass().getClassLoader());
    networkAccessRetryBinding = (Binding<NetworkAccessRetry>) linker.requestBinding("tw.alnonia.ai.util.NetworkAccessRetry", HomeView.class, getClass().getClassLoader());
    recoverHelperBinding = (Binding<RecoverHelper>) linker.requestBinding("tw.alnonia.ai.data.recover.RecoverHelper", HomeView.class, getClass().getClassLoader());
    gcmHelperBinding = (Binding<GcmHelper>) linker.requestBinding("tw.alnonia.ai.service.gcm.GcmHelper", HomeView.class, getClass().getClassLoader());
    notificationHelperBinding = (Binding<NotificationHelper>) linker.requestBinding("tw.alnonia.ai.data.api.model.NotificationHelper", HomeView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", HomeView.class, getClass().getClassLoader());
    dialogHelperBinding = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", HomeView.class, getClass().getClassLoader());
    appVersionManagerBinding = (Binding<AppVersionManager>) linker.requestBinding("tw.alnonia.ai.data.AppVersionManager", HomeView.class, getClass().getClassLoader());
  }

  /**
   * Used internally to gather dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectableBindings, Set<Binding<?>> dependencies) {
    // All eleven bindings go into dependencies and injectableBindings is left unchanged, so the
    // graph links each of them before any injection.
    dependencies.add(servicesBinding);
    dependencies.add(drawerLayoutBinding);
    dependencies.add(mainActivityBinding);
    dependencies.add(userManagerBinding);
    dependencies.add(networkAccessRetryBinding);
    dependencies.add(recoverHelperBinding);
    dependencies.add(gcmHelperBinding);
    dependencies.add(notificationHelperBinding);
    dependencies.add(mixpanelBinding);
    dependencies.add(dialogHelperBinding);
    dependencies.add(appVersionManagerBinding);
  }

  @Override
  public void injectMembers(HomeView object) {
    // Each get() asks the bound provider for a value at injection time; whether that value is
    // shared or new depends on the providing module.
    object.services = servicesBinding.get();
    object.drawerLayout = drawerLayoutBinding.get();
    object.mainActivity = mainActivityBinding.get();
    object.userManager = userManagerBinding.get();
    object.networkAccessRetry = networkAccessRetryBinding.get();
    object.recoverHelper = recoverHelperBinding.get();
    object.gcmHelper = gcmHelperBinding.get();
    object.notificationHelper = notificationHelperBinding.get();
    object.mixpanel = mixpanelBinding.get();
    object.dialogHelper = dialogHelperBinding.get();
    object.appVersionManager = appVersionManagerBinding.get();
  }
}
