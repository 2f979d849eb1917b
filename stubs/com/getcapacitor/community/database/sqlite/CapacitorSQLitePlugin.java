// Stand-in for the Capacitor SQLite plugin: the callbacks the app's code hands a call to; an exception rejects the call, the rest of the library's work is not rebuilt.
package com.getcapacitor.community.database.sqlite;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

public class CapacitorSQLitePlugin extends Plugin {
    public static void e(CapacitorSQLitePlugin plugin, Exception e, PluginCall call) {
        call.reject(e.getMessage());
    }

    public static void f(CapacitorSQLitePlugin plugin, String value, PluginCall call) {
    }
}
