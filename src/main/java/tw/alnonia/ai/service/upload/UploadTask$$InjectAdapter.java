/*
 * Lets a Dagger 1 object graph create or field-inject UploadTask objects. attach resolves the
 * Services binding, and injectMembers copies its value into the task's transient services field.
 * Tasks read back from the queue are built by Gson, so they need this members path before they can
 * upload.
 */
package tw.alnonia.ai.service.upload;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.util.Services;

public final class UploadTask$$InjectAdapter extends Binding<UploadTask> implements MembersInjector<UploadTask>, Provider<UploadTask> {
  private Binding<Services> servicesBinding;

  public UploadTask$$InjectAdapter() {
    // The false argument means this is not a singleton, so get returns a fresh UploadTask each
    // time.
    super("tw.alnonia.ai.service.upload.UploadTask", "members/tw.alnonia.ai.service.upload.UploadTask", false, UploadTask.class);
  }

  @Override public void attach(Linker linker) {
    servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", UploadTask.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Services is a field dependency rather than a constructor argument, so it goes into
    // injectMembersBindings.
    injectMembersBindings.add(servicesBinding);
  }

  @Override public UploadTask get() {
    UploadTask result = new UploadTask();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(UploadTask object) {
    object.services = servicesBinding.get();
  }

}
