/*
 * Supplies the app-wide objects of the Dagger graph from one Application instance. Most providers
 * wrap a system service or the "auto" SharedPreferences file. Each preference provider builds a
 * typed preference over that file under its own key, told apart from same-typed ones by a
 * qualifier. Every provider is a singleton, so the graph calls each at most once. The preference
 * providers call provideSharedPreferences and provideGson directly instead of receiving them from
 * the graph.
 */
package tw.alnonia.ai;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import tw.alnonia.ai.data.AppVersion;
import tw.alnonia.ai.data.BluetoothAddr;
import tw.alnonia.ai.data.DatabaseMigration;
import tw.alnonia.ai.data.DtcLibrary;
import tw.alnonia.ai.data.IntroTestDrive;
import tw.alnonia.ai.data.UserProfile;
import tw.alnonia.ai.data.api.ApiModule;
import tw.alnonia.ai.data.prefs.BooleanPreference;
import tw.alnonia.ai.data.prefs.GsonPreference;
import tw.alnonia.ai.data.prefs.IntPreference;
import tw.alnonia.ai.data.prefs.StringPreference;
import tw.alnonia.ai.service.gcm.PushListenerService;
import tw.alnonia.ai.service.upload.UploadTaskConverter;
import tw.alnonia.ai.service.upload.UploadTaskQueue;
import tw.alnonia.ai.ui.UiModule;
import tw.alnonia.ai.util.Gsons;

/**
 * The application's root Dagger module: the application, its preferences and system services,
 * and the modules of the UI and the REST API.
 */
@Module(
        includes = {UiModule.class, ApiModule.class},
        injects = PushListenerService.class,
        complete = false,
        library = true
)
public final class AutoModule {
    // The context every provider reads services, resources and preferences from.
    private final Application application;

    public AutoModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton Application provideApplication() {
        return application;
    }

    @Provides @Singleton SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE limits the file to this app. Android returns the same SharedPreferences
        // object for "auto" on each call, so the direct calls below share state with the injected
        // instance.
        return application.getSharedPreferences("auto", Context.MODE_PRIVATE);
    }

    @Provides @Singleton Gson provideGson() {
        return Gsons.getInstance();
    }

    @Provides @Singleton OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    @Provides @Singleton MixpanelAPI provideMixpanel() {
        // The token is read from resources, so the project must define the string mixpanel_token.
        return MixpanelAPI.getInstance(application, application.getString(R.string.mixpanel_token));
    }

    @Provides @Singleton AlarmManager provideAlarmManager() {
        // These lookups go through AutoApplication.getSystemService, which intercepts only the
        // injector name, so standard service names reach the platform.
        return (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
    }

    @Provides @Singleton ConnectivityManager provideConnectivityManager() {
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides @Singleton ClipboardManager provideClipboardManager() {
        return (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Provides @Singleton CameraManager provideCameraManager() {
        // The camera2 CameraManager exists from API level 21, so this provider needs that level.
        return (CameraManager) application.getSystemService(Context.CAMERA_SERVICE);
    }

    @Provides @Singleton WindowManager provideWindowManager() {
        return (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
    }

    // The converter comes from the graph, not from this module, which the module's complete =
    // false allows.
    @Provides @Singleton UploadTaskQueue provideUploadTaskQueue(UploadTaskConverter converter) {
        return UploadTaskQueue.createQueue(application, converter);
    }

    @Provides @Singleton @BluetoothAddr StringPreference provideBluetoothAddr() {
        return new StringPreference(provideSharedPreferences(), "bluetooth_addr");
    }

    @Provides @Singleton @IntroTestDrive BooleanPreference provideIntroTestDrive() {
        return new BooleanPreference(provideSharedPreferences(), "intro_test_drive");
    }

    @Provides @Singleton @UserProfile GsonPreference provideUserProfile() {
        return new GsonPreference(provideGson(), provideSharedPreferences(), "user_profile");
    }

    @Provides @Singleton @DatabaseMigration GsonPreference provideDatabaseMigration() {
        return new GsonPreference(provideGson(), provideSharedPreferences(), "database_migration");
    }

    @Provides @Singleton @DtcLibrary IntPreference provideDtcLibrary() {
        return new IntPreference(provideSharedPreferences(), "dtc_library");
    }

    /**
     * The version of the installed app, the local side of the update check.
     */
    @Provides @Singleton @AppVersion IntPreference provideAppVersion() {
        // If the package lookup throws NameNotFoundException, versionCode falls back to 0. For
        // example, an installed version 12 gives 12 and a failed lookup gives 0. Either value goes
        // in as the third IntPreference argument.
        int versionCode;
        try {
            versionCode = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        return new IntPreference(provideSharedPreferences(), "app_version", versionCode);
    }
}
