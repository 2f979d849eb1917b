// Stand-in for Capacitor's camera plugin: declares the library callback the app's code hands a call to; the library's own work is not rebuilt.
package com.capacitorjs.plugins.camera;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

import java.util.List;

public class CameraPlugin extends Plugin {
    public static void c(CameraPlugin plugin, PluginCall call, List list) {
    }
}
