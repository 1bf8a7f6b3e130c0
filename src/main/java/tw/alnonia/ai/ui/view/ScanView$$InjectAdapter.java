package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.data.prefs.StringPreference;
import tw.alnonia.ai.io.BluetoothHelper;

/**
 * A {@linkplain dagger.internal.Binding binding} for {@link tw.alnonia.ai.ui.view.ScanView}'s members.
 * Note that this isn't a true {@code Binding}, it just injects members and has no provisioning
 * capabilities.
 */
public final class ScanView$$InjectAdapter extends Binding<Object> implements MembersInjector<Object> {
  private Binding<BluetoothHelper> bluetoothHelperBinding;
  private Binding<StringPreference> stringPreferenceBinding;
  private Binding<MixpanelAPI> mixpanelBinding;

  public ScanView$$InjectAdapter() {
    // A null provide key means this binding only injects members and never creates a ScanView. The
    // false flag means it is not a singleton.
    super(null, "members/tw.alnonia.ai.ui.view.ScanView", false, ScanView.class);
  }

  /**
   * Requests the bindings for the injected fields of {@link ScanView}.
   */
  @Override public void attach(Linker linker) {
    bluetoothHelperBinding = (Binding<BluetoothHelper>) linker.requestBinding("tw.alnonia.ai.io.BluetoothHelper", ScanView.class, getClass().getClassLoader());
    // The key carries the @BluetoothAddr qualifier so it matches the btPref field and not an
    // unqualified StringPreference.
    stringPreferenceBinding = (Binding<StringPreference>) linker.requestBinding("@tw.alnonia.ai.data.BluetoothAddr()/tw.alnonia.ai.data.prefs.StringPreference", ScanView.class, getClass().getClassLoader());
    mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", ScanView.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings requested in {@link #attach} to the members-injection dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are added. getBindings stays empty because ScanView has
    // no injected constructor.
    injectMembersBindings.add(bluetoothHelperBinding);
    injectMembersBindings.add(stringPreferenceBinding);
    injectMembersBindings.add(mixpanelBinding);
  }

  /**
   * Injects the {@code @Inject} annotated fields of the given {@link ScanView}.
   */
  @Override public void injectMembers(Object object) {
    ((ScanView)object).btHelper = bluetoothHelperBinding.get();
    ((ScanView)object).btPref = stringPreferenceBinding.get();
    ((ScanView)object).mixpanel = mixpanelBinding.get();
  }

}
