/*
 * Wraps one SharedPreferences key as a boolean. Reads fall back to a default when the key is
 * absent. Writes and removals are committed with apply, which returns before the change reaches
 * disk.
 */
package tw.alnonia.ai.data.prefs;

import android.content.SharedPreferences;

public class BooleanPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    /**
     * The default is false when none is given.
     */
    public BooleanPreference(SharedPreferences preferences, String key) {
        this(preferences, key, false);
    }

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean getValue() {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setValue(boolean value) {
        preferences.edit()
                .putBoolean(key, value)
                .apply();
    }

    public void clear() {
        preferences.edit().remove(key).apply();
    }
}
