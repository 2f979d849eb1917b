/*
 * Binds one plugin call so that each store answer reaches the static plugin method for its
 * operation. a passes the consume result with its purchase token, and b passes the purchases query
 * result with its list, both together with the stored call.
 */
package app.core;

import com.android.billingclient.api.Purchase;
import com.braviren.googlebilling.GooglePlayBillingPlugin;
import com.getcapacitor.PluginCall;

import java.util.List;

/**
 * Hands the store's purchases query (b) or consume (a) answer to the plugin for one call.
 */
public final class ResultCallback {
    public final PluginCall call;

    public ResultCallback(PluginCall call) {
        this.call = call;
    }

    public final void a(pe result, String purchaseToken) {
        GooglePlayBillingPlugin.consumePurchaseResult(this.call, result, purchaseToken);
    }

    public final void b(pe result, List<Purchase> purchases) {
        GooglePlayBillingPlugin.queryPurchasesResult(this.call, result, purchases);
    }
}
