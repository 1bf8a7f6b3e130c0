/*
 * Configures the REST layer as a Dagger library module that leaves Gson, SharedPreferences,
 * OkHttpClient and ApiErrorHandler to other modules. Endpoint, RequestInterceptor and Log feed
 * provideRestAdapter, whose RestAdapter in turn produces BackendService, and every provider is a
 * singleton. The module also supplies the two qualified link prefixes and the stored user-token
 * preference.
 */
package tw.alnonia.ai.data.api;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.retrofit.Ok3Client;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

import tw.alnonia.ai.data.ApiErrorHandler;
import tw.alnonia.ai.data.OcpLinkPrefix;
import tw.alnonia.ai.data.SharingLinkPrefix;
import tw.alnonia.ai.data.api.auth.UserToken;
import tw.alnonia.ai.data.prefs.GsonPreference;

/**
 * Dependency Configuration for REST API.
 */
@Module(
        complete = false,
        library = true
)
public final class ApiModule {

    /**
     * One ApiRequestInterceptor serves all requests; it reads the token from preferences on every
     * call, so a single instance still sees token changes.
     */
    @Singleton @Provides
    RequestInterceptor provideRequestInterceptor(final Gson gson,
                                                 final SharedPreferences preferences) {

        return new ApiRequestInterceptor(gson, preferences);
    }

    @Singleton @Provides BackendService provideQueryService(final RestAdapter restAdapter) {
        // Retrofit builds an implementation of the BackendService interface backed by this
        // adapter's client, converter and interceptor.
        return restAdapter.create(BackendService.class);
    }

    /**
     * Pairs with the FULL log level in provideRestAdapter: Retrofit still formats full request and
     * response logs, but they reach this sink.
     */
    @Singleton @Provides RestAdapter.Log provideLog() {
        return new RestAdapter.Log() {
            // Log output is discarded.
            @Override public void log(String message) { }
        };
    }

    @Singleton @Provides @SharingLinkPrefix String provideSharingLink() {
        // The prefix ends with a slash, so an appended path segment becomes the next path segment.
        return "https://www.service.example".concat("/home/share/");
    }


    @Singleton @Provides @OcpLinkPrefix String provideOcpLink() {
        return "https://www.service.example".concat("/home/car/");
    }

    @Singleton @Provides RestAdapter provideRestAdapter(
            final Endpoint endpoint,
            final OkHttpClient okHttpClient,
            final RequestInterceptor requestInterceptor,
            final Gson gson,
            final ApiErrorHandler apiErrorHandler,
            final RestAdapter.Log log) {

        // Ok3Client adapts the OkHttp 3 client to Retrofit 1's client interface, and GsonConverter
        // reuses the injected Gson so request and response bodies follow the same Gson
        // configuration as the stored preferences.
        return new RestAdapter.Builder()
                .setClient(new Ok3Client(okHttpClient))
                .setEndpoint(endpoint)
                .setRequestInterceptor(requestInterceptor)
                .setErrorHandler(apiErrorHandler)
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(log)
                .build();
    }


    @Singleton @UserToken @Provides
    GsonPreference provideUserToken(Gson gson, SharedPreferences preferences) {
        // ApiRequestInterceptor builds its own GsonPreference with the same "user_token" key, so a
        // value saved through this binding is what it reads and sends as Authentication-Token.
        return new GsonPreference(gson, preferences, "user_token");
    }

    /**
     * The system property "tw.alnonia.ai.endpoint" points the app at another backend.
     */
    @Singleton @Provides Endpoint provideEndpoint() {
        // Because the provider is a singleton, the property is read once on first provision;
        // changing it later does not move an existing graph.
        return Endpoints.newFixedEndpoint(System.getProperty("tw.alnonia.ai.endpoint", "https://api.service.example"));
    }

}
