/*
 * Supplies a singleton UploadTaskConverter to a Dagger 1 object graph. attach resolves the Gson
 * binding, and get passes its value to the constructor, so attach must run first.
 */
package tw.alnonia.ai.service.upload;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UploadTaskConverter$$InjectAdapter extends Binding<UploadTaskConverter> implements Provider<UploadTaskConverter> {
  private Binding<Gson> gsonBinding;

  public UploadTaskConverter$$InjectAdapter() {
    // The true argument marks the binding as a singleton, matching @Singleton on the class.
    super("tw.alnonia.ai.service.upload.UploadTaskConverter", "members/tw.alnonia.ai.service.upload.UploadTaskConverter", true, UploadTaskConverter.class);
  }

  @Override public void attach(Linker linker) {
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", UploadTaskConverter.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Gson is a constructor argument, so it is listed as a get dependency.
    getBindings.add(gsonBinding);
  }

  @Override public UploadTaskConverter get() {
    UploadTaskConverter result = new UploadTaskConverter(gsonBinding.get());
    return result;
  }

}
