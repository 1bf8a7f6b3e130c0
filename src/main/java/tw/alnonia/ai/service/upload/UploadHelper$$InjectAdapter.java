/*
 * Supplies UploadHelper instances to a Dagger 1 object graph. attach resolves the Application and
 * UploadTaskQueue bindings through the linker, getDependencies reports both as construction-time
 * dependencies, and get builds a new UploadHelper from their current values. attach must run
 * before get, since get dereferences both binding fields.
 */
package tw.alnonia.ai.service.upload;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UploadHelper$$InjectAdapter extends Binding<UploadHelper> implements Provider<UploadHelper> {
  private Binding<Application> applicationBinding;
  private Binding<UploadTaskQueue> taskQueueBinding;

  public UploadHelper$$InjectAdapter() {
    // The true argument marks the binding as a singleton, matching the @Singleton annotation on
    // UploadHelper.
    super("tw.alnonia.ai.service.upload.UploadHelper", "members/tw.alnonia.ai.service.upload.UploadHelper", true, UploadHelper.class);
  }

  @Override public void attach(Linker linker) {
    applicationBinding = (Binding<Application>) linker.requestBinding("android.app.Application", UploadHelper.class, getClass().getClassLoader());
    taskQueueBinding = (Binding<UploadTaskQueue>) linker.requestBinding("tw.alnonia.ai.service.upload.UploadTaskQueue", UploadHelper.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into getBindings rather than injectMembersBindings because they are
    // constructor arguments, not injected fields.
    getBindings.add(applicationBinding);
    getBindings.add(taskQueueBinding);
  }

  @Override public UploadHelper get() {
    UploadHelper result = new UploadHelper(applicationBinding.get(), taskQueueBinding.get());
    return result;
  }

}
