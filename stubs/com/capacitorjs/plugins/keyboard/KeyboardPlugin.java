// Stand-in for Capacitor's keyboard plugin: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package com.capacitorjs.plugins.keyboard;

import com.getcapacitor.Plugin;

public class KeyboardPlugin extends Plugin {
    public static void e(KeyboardPlugin plugin) {
    }
}
