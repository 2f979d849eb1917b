/*
 * Holds the plugin and the call for one product query, so that a can later pass the store's answer
 * to GooglePlayBillingPlugin.getProductsResult.
 */
package app.core;

import com.braviren.googlebilling.GooglePlayBillingPlugin;
import com.getcapacitor.PluginCall;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the store's product query answer to the plugin; kind 4 (getProducts) is the only kind.
 */
public final class ProductDetailsListener {
    public final int kind;
    public final GooglePlayBillingPlugin plugin;
    public final PluginCall call;

    public ProductDetailsListener(int kind, GooglePlayBillingPlugin plugin, PluginCall call) {
        this.kind = kind;
        this.plugin = plugin;
        this.call = call;
    }

    public final void a(pe result, List<qh2> list) {
        // Copies the list into a new ArrayList, so later changes to the caller's list do not reach
        // the plugin; a null list throws NullPointerException.
        GooglePlayBillingPlugin.getProductsResult(this.plugin, this.call, result, new ArrayList<>(list));
    }
}
