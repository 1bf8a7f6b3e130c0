/*
 * Lets the Dagger 1 object graph build UserManager. attach asks the linker for one binding per
 * constructor argument. getDependencies reports those ten bindings so the graph can link them, and
 * get pulls a value from each and calls the constructor in the same order. The keys for the four
 * preferences put a qualifier annotation in front of the type name, which keeps the two
 * GsonPreference bindings apart.
 */
package tw.alnonia.ai.data.api.auth;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.data.AppVersionManager;
import tw.alnonia.ai.data.api.BackendService;
import tw.alnonia.ai.data.api.model.NotificationHelper;
import tw.alnonia.ai.data.prefs.BooleanPreference;
import tw.alnonia.ai.data.prefs.GsonPreference;
import tw.alnonia.ai.data.prefs.StringPreference;
import tw.alnonia.ai.service.gcm.GcmHelper;
import tw.alnonia.ai.service.upload.UploadTaskQueue;

public final class UserManager$$InjectAdapter extends Binding<UserManager> implements Provider<UserManager> {
  private Binding<Application> applicationBinding;
  private Binding<GsonPreference> userTokenBinding;
  private Binding<GsonPreference> userProfileBinding;
  private Binding<StringPreference> bluetoothAddrBinding;
  private Binding<BooleanPreference> introTestDriveBinding;
  private Binding<BackendService> backendServiceBinding;
  private Binding<GcmHelper> gcmHelperBinding;
  private Binding<NotificationHelper> notificationHelperBinding;
  private Binding<AppVersionManager> appVersionManagerBinding;
  private Binding<UploadTaskQueue> uploadTaskQueueBinding;

  public UserManager$$InjectAdapter() {
    // The arguments give the key other classes inject by, the members key, true for a single
    // shared instance (matching @Singleton on UserManager), and UserManager.class as the type that
    // needs this binding.
    super("tw.alnonia.ai.data.api.auth.UserManager", "members/tw.alnonia.ai.data.api.auth.UserManager", true, UserManager.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request names UserManager.class as the requester and passes this adapter's class loader
    // for the linker's lookup.
    applicationBinding = (Binding<Application>) linker.requestBinding("android.app.Application", UserManager.class, getClass().getClassLoader());
    // A qualified key is the annotation, a slash, then the type; this key and the next differ only
    // in their qualifier, so the token and profile preferences resolve to separate bindings.
    userTokenBinding = (Binding<GsonPreference>) linker.requestBinding("@tw.alnonia.ai.data.api.auth.UserToken()/tw.alnonia.ai.data.prefs.GsonPreference", UserManager.class, getClass().getClassLoader());
    userProfileBinding = (Binding<GsonPreference>) linker.requestBinding("@tw.alnonia.ai.data.UserProfile()/tw.alnonia.ai.data.prefs.GsonPreference", UserManager.class, getClass().getClassLoader());
    bluetoothAddrBinding = (Binding<StringPreference>) linker.requestBinding("@tw.alnonia.ai.data.BluetoothAddr()/tw.alnonia.ai.data.prefs.StringPreference", UserManager.class, getClass().getClassLoader());
    introTestDriveBinding = (Binding<BooleanPreference>) linker.requestBinding("@tw.alnonia.ai.data.IntroTestDrive()/tw.alnonia.ai.data.prefs.BooleanPreference", UserManager.class, getClass().getClassLoader());
    backendServiceBinding = (Binding<BackendService>) linker.requestBinding("tw.alnonia.ai.data.api.BackendService", UserManager.class, getClass().getClassLoader());
    gcmHelperBinding = (Binding<GcmHelper>) linker.requestBinding("tw.alnonia.ai.service.gcm.GcmHelper", UserManager.class, getClass().getClassLoader());
    notificationHelperBinding = (Binding<NotificationHelper>) linker.requestBinding("tw.alnonia.ai.data.api.model.NotificationHelper", UserManager.class, getClass().getClassLoader());
    appVersionManagerBinding = (Binding<AppVersionManager>) linker.requestBinding("tw.alnonia.ai.data.AppVersionManager", UserManager.class, getClass().getClassLoader());
    uploadTaskQueueBinding = (Binding<UploadTaskQueue>) linker.requestBinding("tw.alnonia.ai.service.upload.UploadTaskQueue", UserManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Every binding goes into get and none into injectMembers, because UserManager receives all of
    // its dependencies through its constructor.
    get.add(applicationBinding);
    get.add(userTokenBinding);
    get.add(userProfileBinding);
    get.add(bluetoothAddrBinding);
    get.add(introTestDriveBinding);
    get.add(backendServiceBinding);
    get.add(gcmHelperBinding);
    get.add(notificationHelperBinding);
    get.add(appVersionManagerBinding);
    get.add(uploadTaskQueueBinding);
  }

  @Override
  public UserManager get() {
    // Argument order must match the UserManager constructor exactly. The two GsonPreference
    // arguments share a type, so swapping them would still compile but would exchange the token
    // store and the profile store.
    return new UserManager(applicationBinding.get(), userTokenBinding.get(), userProfileBinding.get(), bluetoothAddrBinding.get(), introTestDriveBinding.get(), backendServiceBinding.get(), gcmHelperBinding.get(), notificationHelperBinding.get(), appVersionManagerBinding.get(), uploadTaskQueueBinding.get());
  }

}
