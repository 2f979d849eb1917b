// Stand-in for Play Billing's Purchase: one purchase as the store's JSON (c), its product ids (a()) and token (b()).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final JSONObject c;

    /**
     * Play Billing's constructor takes the JSON as a string, plus a signature.
     */
    public Purchase(JSONObject c) {
        this.c = c;
    }

    public List<String> a() {
        List<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return ids;
    }

    public String b() {
        return c.optString("purchaseToken");
    }
}
