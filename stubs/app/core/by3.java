// Stand-in for Play Billing's logger: f warns through the Android log.
package app.core;

import android.util.Log;

public class by3 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
