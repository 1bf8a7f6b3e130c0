/*
 * Wraps one SharedPreferences key as an int, with a default for absent keys and asynchronous
 * writes through apply.
 */
package tw.alnonia.ai.data.prefs;

import android.content.SharedPreferences;

public class IntPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final int defaultValue;

    public IntPreference(SharedPreferences preferences, String key) {
        this(preferences, key, 0);
    }

    public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * If the read throws, for example because the key holds a value of another type, 0 is returned
     * instead of the configured default.
     */
    public int getValue() {
        try {
            return preferences.getInt(key, defaultValue);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setValue(int value) {
        preferences.edit()
                .putInt(key, value)
                .apply();
    }

}
