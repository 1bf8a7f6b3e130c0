/*
 * Lets a Dagger 1 object graph build and field-inject UploadTaskService. attach resolves bindings
 * for UserManager, ConnectivityManager, AlarmManager and UploadTaskQueue, plus a members-only
 * binding for the InjectedService superclass. injectMembers assigns the four fields and then
 * delegates to that superclass binding, so inherited injected fields are filled too. attach must
 * run before get or injectMembers.
 */
package tw.alnonia.ai.service.upload;

import android.app.AlarmManager;
import android.net.ConnectivityManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.service.InjectedService;

public final class UploadTaskService$$InjectAdapter extends Binding<UploadTaskService> implements MembersInjector<UploadTaskService>, Provider<UploadTaskService> {
  private Binding<UserManager> userManagerBinding;
  private Binding<ConnectivityManager> connectivityManagerBinding;
  private Binding<AlarmManager> alarmManagerBinding;
  private Binding<UploadTaskQueue> uploadTaskQueueBinding;
  private Binding<InjectedService> injectedServiceBinding;

  public UploadTaskService$$InjectAdapter() {
    // The false argument means this is not a singleton, so each get builds a new service object.
    super("tw.alnonia.ai.service.upload.UploadTaskService", "members/tw.alnonia.ai.service.upload.UploadTaskService", false, UploadTaskService.class);
  }

  @Override public void attach(Linker linker) {
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("tw.alnonia.ai.data.api.auth.UserManager", UploadTaskService.class, getClass().getClassLoader());
    connectivityManagerBinding = (Binding<ConnectivityManager>) linker.requestBinding("android.net.ConnectivityManager", UploadTaskService.class, getClass().getClassLoader());
    alarmManagerBinding = (Binding<AlarmManager>) linker.requestBinding("android.app.AlarmManager", UploadTaskService.class, getClass().getClassLoader());
    uploadTaskQueueBinding = (Binding<UploadTaskQueue>) linker.requestBinding("tw.alnonia.ai.service.upload.UploadTaskQueue", UploadTaskService.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's field injector rather than a provider. The two
    // extra flags allow the superclass to declare no injections and resolve it as a library
    // binding.
    injectedServiceBinding = (Binding<InjectedService>) linker.requestBinding("members/tw.alnonia.ai.service.InjectedService", UploadTaskService.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five dependencies are injected fields and none are constructor arguments, so every one
    // goes into injectMembersBindings.
    injectMembersBindings.add(userManagerBinding);
    injectMembersBindings.add(connectivityManagerBinding);
    injectMembersBindings.add(alarmManagerBinding);
    injectMembersBindings.add(uploadTaskQueueBinding);
    injectMembersBindings.add(injectedServiceBinding);
  }

  @Override public UploadTaskService get() {
    UploadTaskService result = new UploadTaskService();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(UploadTaskService object) {
    object.userManager = userManagerBinding.get();
    object.connectivityManager = connectivityManagerBinding.get();
    object.alarmManager = alarmManagerBinding.get();
    object.uploadTaskQueue = uploadTaskQueueBinding.get();
    // The superclass's members are injected after this class's own four fields.
    injectedServiceBinding.injectMembers(object);
  }

}
