/*
 * Dagger members-injection binding for DrivingView. attach asks the linker for one binding per
 * injected field, getDependencies reports those bindings so the graph can check them, and
 * injectMembers copies a value from each binding into the view. attach has to run before
 * injectMembers, because the binding fields stay null until then. The view's fields are assigned
 * directly, so DrivingView must keep them non-private and in this package.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.data.prefs.BooleanPreference;
import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.io.ObdHelper;
import tw.alnonia.ai.service.upload.UploadHelper;
import tw.alnonia.ai.ui.android.OnBackPressedOwner;
import tw.alnonia.ai.util.Converters;
import tw.alnonia.ai.util.NetworkAccessRetry;
import tw.alnonia.ai.util.Services;

/**
 * Injects the {@code @Inject} fields of {@link tw.alnonia.ai.ui.view.DrivingView}.
 */
public final class DrivingView$$InjectAdapter extends Binding<DrivingView>
    implements MembersInjector<DrivingView> {
  private Binding<OnBackPressedOwner> onBackPressedOwner;
  private Binding<ObdHelper> obdHelper;
  private Binding<BluetoothHelper> btHelper;
  private Binding<Services> services;
  private Binding<BooleanPreference> introTestDrive;
  private Binding<NetworkAccessRetry> networkAccessRetry;
  private Binding<UploadHelper> uploadHelper;
  private Binding<Converters> converters;
  private Binding<MixpanelAPI> mixpanel;
  private Binding<DialogHelper> dialogHelper;

  public DrivingView$$InjectAdapter() {
    // With a null provide key and a members/ key, this binding only fills in an existing view and
    // never constructs one. It is not a singleton.
    super(null, "members/tw.alnonia.ai.ui.view.DrivingView", NOT_SINGLETON, DrivingView.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the field type's fully qualified name. It is requested with DrivingView as the
    // requesting class and this class's loader.
    onBackPressedOwner = (Binding<OnBackPressedOwner>) linker.requestBinding("tw.alnonia.ai.ui.android.OnBackPressedOwner", DrivingView.class, getClass().getClassLoader());
    obdHelper = (Binding<ObdHelper>) linker.requestBinding("tw.alnonia.ai.io.ObdHelper", DrivingView.class, getClass().getClassLoader());
    btHelper = (Binding<BluetoothHelper>) linker.requestBinding("tw.alnonia.ai.io.BluetoothHelper", DrivingView.class, getClass().getClassLoader());
    services = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", DrivingView.class, getClass().getClassLoader());
    // The qualifier annotation is part of the key, so only a BooleanPreference bound with
    // @IntroTestDrive matches.
    introTestDrive = (Binding<BooleanPreference>) linker.requestBinding("@tw.alnonia.ai.data.IntroTestDrive()/tw.alnonia.ai.data.prefs.BooleanPreference", DrivingView.class, getClass().getClassLoader());
    networkAccessRetry = (Binding<NetworkAccessRetry>) linker.requestBinding("tw.alnonia.ai.util.NetworkAccessRetry", DrivingView.class, getClass().getClassLoader());
    uploadHelper = (Binding<UploadHelper>) linker.requestBinding("tw.alnonia.ai.service.upload.UploadHelper", DrivingView.class, getClass().getClassLoader());
    converters = (Binding<Converters>) linker.requestBinding("tw.alnonia.ai.util.Converters", DrivingView.class, getClass().getClassLoader());
    mixpanel = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", DrivingView.class, getClass().getClassLoader());
    dialogHelper = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", DrivingView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding is a members dependency, so getBindings is left unchanged.
    injectMembersBindings.add(onBackPressedOwner);
    injectMembersBindings.add(obdHelper);
    injectMembersBindings.add(btHelper);
    injectMembersBindings.add(services);
    injectMembersBindings.add(introTestDrive);
    injectMembersBindings.add(networkAccessRetry);
    injectMembersBindings.add(uploadHelper);
    injectMembersBindings.add(converters);
    injectMembersBindings.add(mixpanel);
    injectMembersBindings.add(dialogHelper);
  }

  @Override
  public void injectMembers(DrivingView object) {
    // Each field receives whatever its binding's get returns, one field after another.
    // DrivingView's constructor triggers this through the object graph.
    object.onBackPressedOwner = onBackPressedOwner.get();
    object.obdHelper = obdHelper.get();
    object.btHelper = btHelper.get();
    object.services = services.get();
    object.introTestDrive = introTestDrive.get();
    object.networkAccessRetry = networkAccessRetry.get();
    object.uploadHelper = uploadHelper.get();
    object.converters = converters.get();
    object.mixpanel = mixpanel.get();
    object.dialogHelper = dialogHelper.get();
  }

}
