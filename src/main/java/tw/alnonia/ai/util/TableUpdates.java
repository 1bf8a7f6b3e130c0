/*
 * Keeps one TableUpdate, created on the first getInstance call and shared until clearInstance
 * drops it; the next getInstance then builds a new one.
 */
package tw.alnonia.ai.util;

import tw.alnonia.ai.db.TableUpdate;

public class TableUpdates {
    private static TableUpdate instance;

    public static TableUpdate getInstance() {
        if (instance == null) {
            instance = new TableUpdate();
        }
        return instance;
    }

    public static boolean isInstanceNull() {
        return instance == null;
    }

    public static void clearInstance() {
        instance = null;
    }
}
