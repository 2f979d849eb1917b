// Stand-in for Capacitor's Plugin: the plainest host side of a native plugin.
package com.getcapacitor;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.ArrayList;
import java.util.List;

public class Plugin {
    protected Bridge bridge;
    /** Calls the web layer keeps open to hear an event, each with its "eventName". */
    private final List<PluginCall> listeners = new ArrayList<>();

    public void setBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    public Bridge getBridge() {
        return bridge;
    }

    public Context getContext() {
        return bridge == null ? null : bridge.getContext();
    }

    public AppCompatActivity getActivity() {
        return bridge == null ? null : bridge.getActivity();
    }

    /** This plugin's entry in the bridge's configuration (under its CapacitorPlugin name); empty when none. */
    public JSObject getConfig() {
        // Capacitor returns a PluginConfig read from the app's config; here it is a plain JSObject
        // from the bridge's empty config.
        CapacitorPlugin meta = getClass().getAnnotation(CapacitorPlugin.class);
        Object entry = meta == null ? null : bridge.getConfig().opt(meta.name());
        return entry instanceof JSObject ? (JSObject) entry : new JSObject();
    }

    public void load() {
    }

    public void handleOnDestroy() {
    }

    /** The web layer's addListener: the call stays open and is resolved with each event of its name. */
    public void addListener(PluginCall call) {
        listeners.add(call);
    }

    protected void notifyListeners(String eventName, JSObject data) {
        for (PluginCall call : listeners) {
            if (eventName.equals(call.getString("eventName"))) {
                call.resolve(data);
            }
        }
    }
}
