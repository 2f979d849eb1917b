/*
 * Opens the app-private SharedPreferences file named PaymentConfiguration; MODE_PRIVATE limits
 * access to this app.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences that keep the payment configuration (publishable key and account id).
 */
public final class ConfigurationStore {
    public final SharedPreferences prefs;

    public ConfigurationStore(Context context) {
        prefs = context.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE);
    }
}
