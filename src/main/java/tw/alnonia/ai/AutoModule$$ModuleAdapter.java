/*
 * Registers AutoModule's provider methods with a Dagger 1 object graph. The constructor passes the
 * module's @Module settings to ModuleAdapter: its injects list, its included modules, and its
 * complete and library flags. getBindings then adds one binding per @Provides method, each under
 * the string key the graph uses to look that type up. Every binding calls straight into the
 * AutoModule instance it is given. Only the upload queue binding depends on another binding, which
 * it resolves when the graph is linked.
 */
package tw.alnonia.ai;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import tw.alnonia.ai.data.api.ApiModule;
import tw.alnonia.ai.service.upload.UploadTaskConverter;
import tw.alnonia.ai.ui.UiModule;

/**
 * A manifest of {@code @Provides} methods for AutoModule.
 */
public final class AutoModule$$ModuleAdapter extends ModuleAdapter<AutoModule> {
  /**
   * The "members/" prefix marks a members-injection key, so the graph may inject the fields of
   * PushListenerService, matching injects in AutoModule's annotation.
   */
  private static final String[] INJECTS = { "members/tw.alnonia.ai.service.gcm.PushListenerService" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Mirrors the includes of AutoModule's annotation, so creating a graph from AutoModule also
   * loads the UI and API modules.
   */
  private static final Class<?>[] INCLUDES = { UiModule.class, ApiModule.class };

  public AutoModule$$ModuleAdapter() {
    // The booleans are overrides false, complete false and library true, as in the annotation.
    // Complete false lets a dependency such as UploadTaskConverter come from another module
    // without failing the module's own validation.
    super(AutoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, final AutoModule module) {
    map.contributeProvidesBinding("android.app.Application", new Provider("android.app.Application", "provideApplication") {
      @Override public Object get() { return module.provideApplication(); }
    });
    map.contributeProvidesBinding("android.content.SharedPreferences", new Provider("android.content.SharedPreferences", "provideSharedPreferences") {
      @Override public Object get() { return module.provideSharedPreferences(); }
    });
    map.contributeProvidesBinding("com.google.gson.Gson", new Provider("com.google.gson.Gson", "provideGson") {
      @Override public Object get() { return module.provideGson(); }
    });
    map.contributeProvidesBinding("okhttp3.OkHttpClient", new Provider("okhttp3.OkHttpClient", "provideOkHttpClient") {
      @Override public Object get() { return module.provideOkHttpClient(); }
    });
    map.contributeProvidesBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", new Provider("com.mixpanel.android.mpmetrics.MixpanelAPI", "provideMixpanel") {
      @Override public Object get() { return module.provideMixpanel(); }
    });
    map.contributeProvidesBinding("android.app.AlarmManager", new Provider("android.app.AlarmManager", "provideAlarmManager") {
      @Override public Object get() { return module.provideAlarmManager(); }
    });
    map.contributeProvidesBinding("android.net.ConnectivityManager", new Provider("android.net.ConnectivityManager", "provideConnectivityManager") {
      @Override public Object get() { return module.provideConnectivityManager(); }
    });
    map.contributeProvidesBinding("android.content.ClipboardManager", new Provider("android.content.ClipboardManager", "provideClipboardManager") {
      @Override public Object get() { return module.provideClipboardManager(); }
    });
    map.contributeProvidesBinding("android.hardware.camera2.CameraManager", new Provider("android.hardware.camera2.CameraManager", "provideCameraManager") {
      @Override public Object get() { return module.provideCameraManager(); }
    });
    map.contributeProvidesBinding("android.view.WindowManager", new Provider("android.view.WindowManager", "provideWindowManager") {
      @Override public Object get() { return module.provideWindowManager(); }
    });
    // This is the one binding with a dependency. attach asks the linker for the
    // UploadTaskConverter binding, and get calls converter.get() when the queue is created, so
    // attach must have run first. The singleton flag set in Provider keeps this to one queue.
    map.contributeProvidesBinding("tw.alnonia.ai.service.upload.UploadTaskQueue", new Provider("tw.alnonia.ai.service.upload.UploadTaskQueue", "provideUploadTaskQueue") {
      private Binding<UploadTaskConverter> converter;

      @SuppressWarnings("unchecked")
      @Override public void attach(Linker linker) {
        // AutoModule.class is passed as the requester, which names this module in errors about a
        // missing binding; the class loader is the one that loaded this adapter.
        converter = (Binding<UploadTaskConverter>) linker.requestBinding("tw.alnonia.ai.service.upload.UploadTaskConverter", AutoModule.class, getClass().getClassLoader());
      }

      @Override public Object get() { return module.provideUploadTaskQueue(converter.get()); }
    });
    // The qualifier in the key keeps bindings of the same type apart, e.g. the UserProfile and
    // DatabaseMigration GsonPreferences below.
    map.contributeProvidesBinding("@tw.alnonia.ai.data.BluetoothAddr()/tw.alnonia.ai.data.prefs.StringPreference", new Provider("@tw.alnonia.ai.data.BluetoothAddr()/tw.alnonia.ai.data.prefs.StringPreference", "provideBluetoothAddr") {
      @Override public Object get() { return module.provideBluetoothAddr(); }
    });
    map.contributeProvidesBinding("@tw.alnonia.ai.data.IntroTestDrive()/tw.alnonia.ai.data.prefs.BooleanPreference", new Provider("@tw.alnonia.ai.data.IntroTestDrive()/tw.alnonia.ai.data.prefs.BooleanPreference", "provideIntroTestDrive") {
      @Override public Object get() { return module.provideIntroTestDrive(); }
    });
    map.contributeProvidesBinding("@tw.alnonia.ai.data.UserProfile()/tw.alnonia.ai.data.prefs.GsonPreference", new Provider("@tw.alnonia.ai.data.UserProfile()/tw.alnonia.ai.data.prefs.GsonPreference", "provideUserProfile") {
      @Override public Object get() { return module.provideUserProfile(); }
    });
    map.contributeProvidesBinding("@tw.alnonia.ai.data.DatabaseMigration()/tw.alnonia.ai.data.prefs.GsonPreference", new Provider("@tw.alnonia.ai.data.DatabaseMigration()/tw.alnonia.ai.data.prefs.GsonPreference", "provideDatabaseMigration") {
      @Override public Object get() { return module.provideDatabaseMigration(); }
    });
    map.contributeProvidesBinding("@tw.alnonia.ai.data.DtcLibrary()/tw.alnonia.ai.data.prefs.IntPreference", new Provider("@tw.alnonia.ai.data.DtcLibrary()/tw.alnonia.ai.data.prefs.IntPreference", "provideDtcLibrary") {
      @Override public Object get() { return module.provideDtcLibrary(); }
    });
    map.contributeProvidesBinding("@tw.alnonia.ai.data.AppVersion()/tw.alnonia.ai.data.prefs.IntPreference", new Provider("@tw.alnonia.ai.data.AppVersion()/tw.alnonia.ai.data.prefs.IntPreference", "provideAppVersion") {
      @Override public Object get() { return module.provideAppVersion(); }
    });
  }

  /**
   * Binding for one {@code @Singleton @Provides} method of the module.
   */
  private abstract static class Provider extends ProvidesBinding<Object> {
    /**
     * The argument true marks the binding singleton, so the graph creates each value once; method
     * names the module method in binding errors.
     */
    Provider(String key, String method) {
      super(key, true, "tw.alnonia.ai.AutoModule", method);
      // Library bindings are left out of the check that reports bindings nothing uses.
      setLibrary(true);
    }
  }
}
