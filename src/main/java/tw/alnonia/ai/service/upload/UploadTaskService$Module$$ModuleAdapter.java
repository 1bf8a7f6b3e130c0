/*
 * Describes UploadTaskService.Module to a Dagger 1 graph. It names the two member-injection keys
 * the module serves, for UploadTaskService and UploadTask, declares no static injections or
 * includes, and creates the module object on request.
 */
package tw.alnonia.ai.service.upload;

import dagger.internal.ModuleAdapter;

public final class UploadTaskService$Module$$ModuleAdapter extends ModuleAdapter<UploadTaskService.Module> {
  private static final String[] INJECTS = { "members/tw.alnonia.ai.service.upload.UploadTaskService", "members/tw.alnonia.ai.service.upload.UploadTask", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public UploadTaskService$Module$$ModuleAdapter() {
    // The flags declare the module as not overriding other bindings, complete, and not a library
    // module.
    super(tw.alnonia.ai.service.upload.UploadTaskService.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public UploadTaskService.Module newModule() {
    return new UploadTaskService.Module();
  }

}
