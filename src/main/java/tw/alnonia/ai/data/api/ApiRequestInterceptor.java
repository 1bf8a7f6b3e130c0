/*
 * Adds per-request headers for the backend: every request gets a DeviceId header, and an
 * Authentication-Token header is added when the "user_token" preference holds an AuthUser with a
 * token. The stored user is reloaded from SharedPreferences on each request, so logging in or out
 * takes effect without rebuilding the interceptor.
 */
package tw.alnonia.ai.data.api;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import retrofit.RequestInterceptor;

import tw.alnonia.ai.data.api.auth.AuthUser;
import tw.alnonia.ai.data.prefs.GsonPreference;
import tw.alnonia.ai.util.Devices;

public class ApiRequestInterceptor implements RequestInterceptor {

    private Gson gson;
    private SharedPreferences preferences;

    public ApiRequestInterceptor(final Gson gson, final SharedPreferences preferences) {

        this.gson = gson;
        this.preferences = preferences;
    }

    @Override public void intercept(RequestFacade request) {

        request.addHeader("DeviceId", Devices.deviceId());

        // Built fresh on each call rather than cached, so the latest stored value is read.
        AuthUser user = new GsonPreference(gson, preferences, "user_token")
                .loadObject(AuthUser.class);

        // With no stored user, or a user whose token is null, the request goes out with only the
        // DeviceId header.
        if (user != null && user.authenticationToken != null) {
            request.addHeader("Authentication-Token", user.authenticationToken);
        }
    }
}
