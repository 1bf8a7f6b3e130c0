/*
 * Dagger member-injection adapter for the five @Inject fields of ObdView. attach resolves one
 * binding per dependency by fully qualified type name, and getDependencies reports those bindings
 * to the graph for linking. injectMembers then reads each binding and writes its value into the
 * view, so attach has to run first.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.ui.android.OnRequestPermissionsResultOwner;
import tw.alnonia.ai.util.FlashLight;

/**
 * A {@code Binding<ObdView>} implementation which injects the annotated fields in ObdView.
 */
public final class ObdView$$InjectAdapter extends Binding<ObdView> implements MembersInjector<ObdView> {
  /**
   * Set in attach and null until then.
   */
  private Binding<BluetoothHelper> btHelperBinding;
  private Binding<FlashLight> flashLightBinding;
  private Binding<MixpanelAPI> mixpanelBinding;
  private Binding<MainActivity> mainActivityBinding;
  private Binding<OnRequestPermissionsResultOwner> permissionsOwnerBinding;

  public ObdView$$InjectAdapter() {
    // The null provide key means this binding only injects an existing ObdView and never creates
    // one.
    super(null, "members/tw.alnonia.ai.ui.view.ObdView", NOT_SINGLETON, ObdView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key must equal the fully qualified name the graph binds that type under, and it is
    // loaded with this adapter's class loader.
    btHelperBinding = (Binding<BluetoothHelper>) linker.requestBinding("tw.alnonia.ai.io.BluetoothHelper", ObdView.class, getClass().getClassLoader());
    flashLightBinding = (Binding<FlashLight>) linker.requestBinding("tw.alnonia.ai.util.FlashLight", ObdView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", ObdView.class, getClass().getClassLoader());
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("tw.alnonia.ai.ui.MainActivity", ObdView.class, getClass().getClassLoader());
    permissionsOwnerBinding = (Binding<OnRequestPermissionsResultOwner>) linker.requestBinding("tw.alnonia.ai.ui.android.OnRequestPermissionsResultOwner", ObdView.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies for bindings/providers at run
   * time according to their dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members-injection set is filled, and getBindings is left as passed.
    injectMembersBindings.add(btHelperBinding);
    injectMembersBindings.add(flashLightBinding);
    injectMembersBindings.add(mixpanelBinding);
    injectMembersBindings.add(mainActivityBinding);
    injectMembersBindings.add(permissionsOwnerBinding);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying their dependencies.
   */
  @Override
  public void injectMembers(ObdView object) {
    // These are direct writes to the view's non-private fields, made in the order of the binding
    // fields rather than the view's field order.
    object.btHelper = btHelperBinding.get();
    object.flashLight = flashLightBinding.get();
    object.mixpanel = mixpanelBinding.get();
    object.mainActivity = mainActivityBinding.get();
    object.onRequestPermissionsResultOwner = permissionsOwnerBinding.get();
  }

}
