/*
 * Reads and writes bundle ids under fixed preference keys, and maps a stored "public" id to null
 * on read. Both setters share one editor and apply each change at once.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Live-update bundles: the current and next bundle ids, kept in SharedPreferences. "public" is the
 * default bundle, whose id reads as null.
 */
public class LiveUpdateState {
    public boolean notReady;
    public final Preferences preferences;

    public LiveUpdateState(SharedPreferences prefs) {
        this.preferences = new Preferences(prefs);
    }

    public String getCurrentBundleId() {
        String id = preferences.prefs.getString("currentBundleId", null);
        return "public".equals(id) ? null : id;
    }

    /**
     * apply updates memory at once and disk later, so getCurrentBundleId sees a new current id
     * straight away. Storing "public" as the current id makes it read back as null.
     */
    public void setNextBundle(String id) {
        ((SharedPreferences.Editor) preferences.editor).putString("nextBundleId", id).apply();
    }

    public void setCurrentBundle(String id) {
        ((SharedPreferences.Editor) preferences.editor).putString("currentBundleId", id).apply();
    }

    /** The preferences and the one editor that writes them. */
    public static final class Preferences {
        public final SharedPreferences prefs;
        /**
         * Typed Object, so the setters cast it back to SharedPreferences.Editor.
         */
        public final Object editor;

        public Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
            this.editor = prefs.edit();
        }
    }
}
