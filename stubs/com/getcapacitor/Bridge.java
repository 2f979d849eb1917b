// Stand-in for Capacitor's Bridge: joins the activity, its real WebView and the loaded plugins.
package com.getcapacitor;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Bridge {
    private final AppCompatActivity activity;
    private final WebView webView;
    private final List<Plugin> plugins = new ArrayList<>();
    /** The plugins' configuration: one JSObject per plugin name. */
    private final JSObject config = new JSObject();

    public Bridge(AppCompatActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public JSObject getConfig() {
        // Always empty here, as nothing fills it; Capacitor reads this from the app's config file.
        return config;
    }

    public WebView getWebView() {
        return webView;
    }

    /** Creates the plugin, hands it this bridge and loads it. */
    public Plugin registerPlugin(Class<? extends Plugin> pluginClass) {
        // A plugin that can't be made throws here, while Capacitor's bridge logs the failure and
        // goes on.
        try {
            Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
            plugin.setBridge(this);
            plugins.add(plugin);
            plugin.load();
            return plugin;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load plugin " + pluginClass.getName(), e);
        }
    }

    public List<Plugin> getPlugins() {
        return plugins;
    }

    public void onDestroy() {
        for (Plugin plugin : plugins) {
            plugin.handleOnDestroy();
        }
    }

    /** Runs the script in the WebView. */
    public static void e(Bridge bridge, String script, ValueCallback callback) {
        bridge.webView.evaluateJavascript(script, callback);
    }
}
