/*
 * Wraps one SharedPreferences key as a string. GsonPreference builds on it to store JSON.
 */
package tw.alnonia.ai.data.prefs;

import android.content.SharedPreferences;

public class StringPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    public StringPreference(SharedPreferences preferences, String key) {
        // Without a default, reading an absent key returns null.
        this(preferences, key, null);
    }

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getValue() {
        return preferences.getString(key, defaultValue);
    }

    public void setValue(String value) {
        preferences.edit()
                .putString(key, value)
                .apply();
    }

    /**
     * Removing the key makes later reads return the default again.
     */
    public void clear() {
        preferences.edit().remove(key).apply();
    }
}
