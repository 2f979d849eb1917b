// Stand-in for Capacitor's Logger: writes to the Android log.
package com.getcapacitor;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String message) {
        // Logs every time, while Capacitor's Logger skips this when its config turns logging off.
        Log.d("Capacitor/" + tag, message);
    }
}
