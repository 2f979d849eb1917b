// Stand-in for Capacitor's StatusBarPlugin; the plugin's own work is not rebuilt.
package com.capacitorjs.plugins.statusbar;

public class StatusBarPlugin {
    public static void h(StatusBarPlugin plugin, String statusBarColor, StatusBarInfo info) {
    }
}
