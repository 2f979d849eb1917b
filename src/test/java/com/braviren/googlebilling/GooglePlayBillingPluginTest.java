/*
 * Calls GooglePlayBillingPlugin's bridge methods by reflection against two registered products,
 * and checks the order the plugin needs. initialize must come before getProducts, getProducts must
 * come before a purchase can find its product, and a connected service is needed to launch a flow.
 * Each call waits on the main looper until it resolves or rejects. The test then follows a
 * purchase from a cancelled attempt through a sale, the owned list and two consumes of the same
 * token.
 */
package com.braviren.googlebilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.me;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayBillingPluginTest {
    /**
     * The plugin run calls into; the test sets it before the first run.
     */
    private GooglePlayBillingPlugin plugin;

    /** Calls the method with data and lets the store answer on the main looper (queries answer from a worker). */
    private PluginCall run(String method, String json) throws Exception {
        // JSObject's parser accepts the unquoted keys and single quotes used by the tests.
        PluginCall call = new PluginCall(new JSObject(json));
        // Looks up a public method by name, so each name passed in must match a method that takes
        // one PluginCall.
        GooglePlayBillingPlugin.class.getMethod(method, PluginCall.class).invoke(plugin, call);
        // Polls up to 300 times with 10 ms sleeps, about three seconds, idling the main looper
        // each time. A call still pending after that comes back with neither a result nor an
        // error.
        for (int i = 0; i < 300 && call.getResult() == null && call.getErrorMessage() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return call;
    }

    @Test
    public void sellsOnlyWhenTheStoreIsToldTo() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bridge bridge = new Bridge(activity, new WebView(activity));
        plugin = (GooglePlayBillingPlugin) bridge.registerPlugin(GooglePlayBillingPlugin.class);
        // The price is given in micros: 1_990_000 becomes a priceValue of 1.99 below.
        me.register("coins_100", "100 coins", "A bag of coins", 1_990_000L, "USD");
        me.register("coins_500", "500 coins", "A chest of coins", 7_990_000L, "USD");

        String ids = "{productIds:['coins_100','coins_500','unlisted']}";
        // getProducts called before initialize is rejected.
        assertEquals("Billing service not initialized", run("getProducts", ids).getErrorMessage());
        assertTrue(run("initialize", "{}").getResult() != null);
        assertEquals("Missing required parameter: productIds", run("getProducts", "{}").getErrorMessage());

        // Only the two registered ids come back, in request order, and unlisted is left out.
        JSONArray products = run("getProducts", ids).getResult().getJSONArray("products");
        assertEquals(2, products.length());
        JSONObject first = products.getJSONObject(0);
        assertEquals("coins_100", first.getString("productId"));
        assertEquals("A bag of coins", first.getString("description"));
        assertEquals("USD", first.getString("currency"));
        assertEquals(1.99, first.getDouble("priceValue"), 1e-9);
        assertEquals("coins_500", products.getJSONObject(1).getString("productId"));

        // Without a completed flow, the purchase resolves with success false and USER_CANCELED
        // instead of rejecting, and nothing is owned afterwards.
        JSObject cancelled = run("purchaseProduct", "{productId:'coins_100'}").getResult();
        assertFalse(cancelled.getBoolean("success"));
        assertEquals("USER_CANCELED", cancelled.getString("error"));
        assertEquals(0, run("queryPurchases", "{}").getResult().getJSONArray("purchases").length());

        me.sellNextFlow();
        // This purchase succeeds and returns a token, and queryPurchases then lists that token as
        // held.
        JSObject bought = run("purchaseProduct", "{productId:'coins_500'}").getResult();
        assertTrue(bought.getBoolean("success"));
        JSONObject purchase = bought.getJSONObject("purchase");
        assertEquals("coins_500", purchase.getString("productId"));
        String token = purchase.getString("purchaseToken");

        JSONArray held = run("queryPurchases", "{}").getResult().getJSONArray("purchases");
        assertEquals(1, held.length());
        assertEquals(token, held.getJSONObject(0).getString("purchaseToken"));

        String consume = "{purchaseToken:'" + token + "'}";
        // The first consume succeeds. A second consume of the same token resolves with success
        // false and the store's message after the Consume failed prefix.
        assertTrue(run("consumePurchase", consume).getResult().getBoolean("success"));
        JSObject again = run("consumePurchase", consume).getResult();
        assertFalse(again.getBoolean("success"));
        assertEquals("Consume failed: Item not owned: " + token, again.getString("error"));
        assertEquals("Missing required parameter: purchaseToken", run("consumePurchase", "{}").getErrorMessage());

        // An id that getProducts never returned is rejected with a hint to call it first.
        assertEquals("Product not found: unlisted, please call getProducts first",
                run("purchaseProduct", "{productId:'unlisted'}").getErrorMessage());

        // Once the bridge is destroyed, launching a flow fails because the billing service is
        // disconnected.
        bridge.onDestroy();
        assertEquals("Failed to launch purchase flow: Service disconnected",
                run("purchaseProduct", "{productId:'coins_100'}").getErrorMessage());
    }
}
