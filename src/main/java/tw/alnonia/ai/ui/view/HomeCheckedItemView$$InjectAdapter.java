/*
 * Supplies field injection for HomeCheckedItemView through Dagger's linker. attach resolves one
 * binding for each injected field, getDependencies reports those bindings as members-injection
 * dependencies, and injectMembers copies each binding's value into the matching field of a view.
 * The linker must call attach before the other two methods, because the binding fields stay null
 * until then.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.util.Services;

/**
 * A {@link dagger.internal.Binding Binding} implementation which will inject
 * the dependencies of a given type's {@code @Inject} fields.
 */
public final class HomeCheckedItemView$$InjectAdapter extends Binding<HomeCheckedItemView>
    implements MembersInjector<HomeCheckedItemView> {
  private Binding<BluetoothHelper> btHelperBinding;
  private Binding<MainActivity> mainActivityBinding;
  private Binding<Services> servicesBinding;
  private Binding<MixpanelAPI> mixpanelBinding;
  private Binding<DialogHelper> dialogHelperBinding;

  public HomeCheckedItemView$$InjectAdapter() {
    // With no provide key and the singleton flag false, this binding only fills the fields of a
    // view that already exists, and it is looked up by its members key.
    super(null, "members/tw.alnonia.ai.ui.view.HomeCheckedItemView", false,
        HomeCheckedItemView.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request names the dependency by its class-name key and passes the view class as the
    // type that requires it.
    btHelperBinding = (Binding<BluetoothHelper>) linker.requestBinding("tw.alnonia.ai.io.BluetoothHelper",
        HomeCheckedItemView.class, getClass().getClassLoader());
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("tw.alnonia.ai.ui.MainActivity",
        HomeCheckedItemView.class, getClass().getClassLoader());
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services",
        HomeCheckedItemView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI",
        HomeCheckedItemView.class, getClass().getClassLoader());
    dialogHelperBinding = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper",
        HomeCheckedItemView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings go into the members-injection set rather than getBindings, because they
    // feed fields and not constructor arguments.
    injectMembersBindings.add(btHelperBinding);
    injectMembersBindings.add(mainActivityBinding);
    injectMembersBindings.add(servicesBinding);
    injectMembersBindings.add(mixpanelBinding);
    injectMembersBindings.add(dialogHelperBinding);
  }

  @Override
  public void injectMembers(HomeCheckedItemView object) {
    // get() reads each linked binding's value, so attach must already have run.
    object.btHelper = btHelperBinding.get();
    object.mainActivity = mainActivityBinding.get();
    object.services = servicesBinding.get();
    object.mixpanel = mixpanelBinding.get();
    object.dialogHelper = dialogHelperBinding.get();
  }
}
