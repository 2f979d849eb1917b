/*
 * Looks up the connectivity service once, at construction, and keeps it for later network checks.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkMonitor {
    public final ConnectivityManager connectivityManager;

    public NetworkMonitor(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
