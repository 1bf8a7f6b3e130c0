package tw.alnonia.ai.ui.view;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.util.Services;

/**
 * A binding representing the members/tw.alnonia.ai.ui.view.NotificationCenterItemView
 * class.
 */
public final class NotificationCenterItemView$$InjectAdapter extends Binding<NotificationCenterItemView> implements MembersInjector<NotificationCenterItemView> {
  private Binding<Services> services;

  /**
   * Creates a binding to {@code members/tw.alnonia.ai.ui.view.NotificationCenterItemView}.
   */
  public NotificationCenterItemView$$InjectAdapter() {
    // There is no provide key and no singleton, so the view is only injected into, from its
    // constructor.
    super(null, "members/tw.alnonia.ai.ui.view.NotificationCenterItemView", false, NotificationCenterItemView.class);
  }

  /**
   * Fully link the binding to the underlying bindings.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The key is the fully qualified class name and must follow any rename of Services.
    services = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", NotificationCenterItemView.class, getClass().getClassLoader());
  }

  /**
   * Registers this binding's dependencies in {@code injectMembersBindings}.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(services);
  }

  /**
   * Injects the {@code @Inject} annotated fields of {@code object}.
   */
  @Override public void injectMembers(NotificationCenterItemView object) {
    // This runs from the view's constructor, so services is set before bind or markRead can run.
    object.services = services.get();
  }

}
