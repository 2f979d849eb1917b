/*
 * Kind-tagged object with two untyped slots whose meaning depends on the kind. Method a acts only
 * for kind 23. With result code 0 it first flags the plugin initialized and then resolves the
 * call; any other code rejects the call.
 */
package app.core;

import com.braviren.googlebilling.GooglePlayBillingPlugin;
import com.getcapacitor.PluginCall;

/**
 * Two jobs picked by kind: 5 is the product-params builder (b = product details, c = offer token),
 * 23 the connection listener of initialize (b = plugin, c = call).
 */
public final class ed3 {
    public final int a;
    public Object b;
    public Object c;

    public ed3(int i, Object obj, boolean z, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    public ed3(int i, boolean z) {
        this.a = i;
    }

    /**
     * Kind 23: connection set up; code 0 marks the plugin initialized and resolves the call, any
     * other rejects it with the store's message.
     */
    public final void a(pe result) {
        // Every other kind, 5 included, leaves the result unhandled.
        if (this.a != 23) {
            return;
        }
        PluginCall call = (PluginCall) this.c;
        if (result.a == 0) {
            GooglePlayBillingPlugin.setInitialized((GooglePlayBillingPlugin) this.b, true);
            call.resolve();
        } else {
            // A null result.b shows as "null" in the message.
            call.reject("Billing setup failed: " + result.b);
        }
    }
}
