// Stand-in for Capacitor's BridgeActivity: an activity showing a WebView, with the plugins it registers.
package com.getcapacitor;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class BridgeActivity extends AppCompatActivity {
    protected Bridge bridge;
    private final List<Class<? extends Plugin>> initialPlugins = new ArrayList<>();

    /** Called before super.onCreate: the plugin is loaded when the bridge is made. */
    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        initialPlugins.add(pluginClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is left blank here, while Capacitor's activity also loads the app's web
        // content into it.
        WebView webView = new WebView(this);
        bridge = new Bridge(this, webView);
        for (Class<? extends Plugin> pluginClass : initialPlugins) {
            bridge.registerPlugin(pluginClass);
        }
        setContentView(webView);
    }

    public Bridge getBridge() {
        return bridge;
    }

    @Override
    protected void onDestroy() {
        if (bridge != null) {
            bridge.onDestroy();
        }
        super.onDestroy();
    }
}
