// Stand-in for Capacitor's status bar plugin: declares the library callback the app's code hands a call to; the library's own work is not rebuilt.
package com.capacitorjs.plugins.statusbar;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

public class StatusBarPlugin extends Plugin {
    public static void g(StatusBarPlugin plugin, Boolean value, PluginCall call) {
    }
}
