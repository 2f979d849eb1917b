/*
 * Prefixes every tag with "TRuntime."; debug checks Log.isLoggable first, so String.format runs
 * only when that tag's DEBUG output is on.
 */
package app.core;

import android.util.Log;

/**
 * The transport's log, under "TRuntime." + tag.
 */
public final class TransportLogger {
    public static void error(String tag, String message, Throwable e) {
        Log.e("TRuntime." + tag, message, e);
    }

    public static void debug(Object value, String tag, String format) {
        if (Log.isLoggable("TRuntime." + tag, Log.DEBUG)) {
            Log.d("TRuntime." + tag, String.format(format, value));
        }
    }
}
