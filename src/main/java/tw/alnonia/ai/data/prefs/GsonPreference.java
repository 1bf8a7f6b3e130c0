/*
 * Stores an object as JSON text under one string preference key, using the supplied Gson to
 * convert in both directions.
 */
package tw.alnonia.ai.data.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public class GsonPreference extends StringPreference {
    private final Gson gson;

    public GsonPreference(Gson gson, SharedPreferences preferences, String key) {
        this(gson, preferences, key, null);
    }

    public GsonPreference(Gson gson, SharedPreferences preferences, String key, String defaultValue) {
        super(preferences, key, defaultValue);
        this.gson = gson;
    }

    /**
     * Any failure while reading or parsing, such as malformed JSON, yields null. An absent key
     * with no default also yields null.
     */
    public <T> T loadObject(Class<T> clazzOfT) {
        try {
            String json = getValue();
            return gson.fromJson(json, clazzOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * If conversion throws, nothing is written and no error reaches the caller.
     */
    public void saveObject(Object object) {
        try {
            setValue(gson.toJson(object));
        } catch (Exception e) {
        }
    }
}
