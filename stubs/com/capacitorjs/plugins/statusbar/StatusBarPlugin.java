// Stand-in for Capacitor's status bar plugin: declares the library callbacks the app's code hands it to; the library's own work is not rebuilt.
package com.capacitorjs.plugins.statusbar;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

public class StatusBarPlugin extends Plugin {
    public static void g(StatusBarPlugin plugin, Boolean value, PluginCall call) {
    }

    public static void h(StatusBarPlugin plugin, String statusBarColor, StatusBarInfo info) {
    }
}
