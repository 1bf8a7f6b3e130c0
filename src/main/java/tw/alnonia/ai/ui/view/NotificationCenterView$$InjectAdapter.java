/*
 * Dagger member-injection adapter that fills the five @Inject fields of NotificationCenterView.
 * The linker first calls attach, which resolves one binding per dependency by its fully qualified
 * type name. getDependencies then reports those bindings so the graph can link them. Finally
 * injectMembers reads a value from each binding and assigns it to the view, so attach has to run
 * before injectMembers or every binding field is still null.
 */
package tw.alnonia.ai.ui.view;

import android.view.WindowManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.data.api.model.NotificationHelper;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.util.Services;

/**
 * A {@code Binding<NotificationCenterView>} implementation which injects the annotated fields in NotificationCenterView.
 */
public final class NotificationCenterView$$InjectAdapter extends Binding<NotificationCenterView> implements MembersInjector<NotificationCenterView> {
  /**
   * Set by attach and read by getDependencies and injectMembers; null until attach runs.
   */
  private Binding<Services> servicesBinding;
  private Binding<NotificationHelper> notificationHelperBinding;
  private Binding<MainActivity> mainActivityBinding;
  private Binding<WindowManager> windowManagerBinding;
  private Binding<DialogHelper> dialogHelperBinding;

  public NotificationCenterView$$InjectAdapter() {
    // The null provide key means this binding only injects members of an existing view and never
    // constructs one; the members key is the name the graph finds it under.
    super(null, "members/tw.alnonia.ai.ui.view.NotificationCenterView", NOT_SINGLETON, NotificationCenterView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key string must equal the fully qualified name the graph binds that type under, and it
    // is resolved with this adapter's class loader.
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", NotificationCenterView.class, getClass().getClassLoader());
    notificationHelperBinding = (Binding<NotificationHelper>) linker.requestBinding("tw.alnonia.ai.data.api.model.NotificationHelper", NotificationCenterView.class, getClass().getClassLoader());
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("tw.alnonia.ai.ui.MainActivity", NotificationCenterView.class, getClass().getClassLoader());
    windowManagerBinding = (Binding<WindowManager>) linker.requestBinding("android.view.WindowManager", NotificationCenterView.class, getClass().getClassLoader());
    dialogHelperBinding = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", NotificationCenterView.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies for bindings/providers at run
   * time according to their dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members-injection set, and getBindings is left as passed.
    injectMembersBindings.add(servicesBinding);
    injectMembersBindings.add(notificationHelperBinding);
    injectMembersBindings.add(mainActivityBinding);
    injectMembersBindings.add(windowManagerBinding);
    injectMembersBindings.add(dialogHelperBinding);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying their dependencies.
   */
  @Override
  public void injectMembers(NotificationCenterView object) {
    // The fields are assigned directly, so they must stay non-private and this class must stay in
    // the view's package.
    object.services = servicesBinding.get();
    object.notificationHelper = notificationHelperBinding.get();
    object.activity = mainActivityBinding.get();
    object.windowManager = windowManagerBinding.get();
    object.dialogHelper = dialogHelperBinding.get();
  }

}
