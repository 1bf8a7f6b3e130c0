/*
 * Fills the four injected fields of a HomeArchivedItemView from the Dagger object graph. The
 * linker calls attach first, which looks up each binding by its type-name key. getDependencies
 * then reports those bindings as members-injection dependencies, and injectMembers copies a value
 * from each one into the field of the same name. attach has to run before the other two methods,
 * because until then the binding fields are null.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.util.Services;

/**
 * Members-injection binding for {@code tw.alnonia.ai.ui.view.HomeArchivedItemView}.
 */
public final class HomeArchivedItemView$$InjectAdapter extends Binding<HomeArchivedItemView>
    implements MembersInjector<HomeArchivedItemView> {

  /**
   * Each of these is set by attach and supplies the view field of the same type.
   */
  private Binding<MainActivity> mainActivityBinding;
  private Binding<Services> servicesBinding;
  private Binding<MixpanelAPI> mixpanelBinding;
  private Binding<DialogHelper> dialogHelperBinding;

  public HomeArchivedItemView$$InjectAdapter() {
    // There is no provide key and the binding is not a singleton, so the graph uses it only to
    // fill fields of a view that already exists.
    super(null, "members/tw.alnonia.ai.ui.view.HomeArchivedItemView", false, HomeArchivedItemView.class);
  }

  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names, so moving or renaming one of these types without
    // changing its key string makes the lookup fail when the graph is linked.
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("tw.alnonia.ai.ui.MainActivity", HomeArchivedItemView.class, getClass().getClassLoader());
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", HomeArchivedItemView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", HomeArchivedItemView.class, getClass().getClassLoader());
    dialogHelperBinding = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", HomeArchivedItemView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mainActivityBinding);
    injectMembersBindings.add(servicesBinding);
    injectMembersBindings.add(mixpanelBinding);
    injectMembersBindings.add(dialogHelperBinding);
  }

  @Override
  public void injectMembers(HomeArchivedItemView object) {
    object.mainActivity = mainActivityBinding.get();
    object.services = servicesBinding.get();
    object.mixpanel = mixpanelBinding.get();
    object.dialogHelper = dialogHelperBinding.get();
  }

}
