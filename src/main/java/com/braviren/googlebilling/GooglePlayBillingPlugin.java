/*
 * Connects a Capacitor web layer to Google Play billing. initialize builds a billing client with
 * this plugin as the purchase listener and starts its connection. getProducts sends a query for
 * product ids, and getProductsResult caches the details it receives. purchaseProduct launches a
 * flow for one cached product, while queryPurchases and consumePurchase forward to the client.
 * Every other @PluginMethod rejects until isInitialized is true, and in this code only
 * setInitialized changes it. A purchase call stays open in pendingCalls under "purchase_" plus the
 * product id until onPurchasesUpdated resolves it. The static *Result methods resolve with success
 * false when billingResult.a is nonzero, rather than rejecting.
 */
package com.braviren.googlebilling;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.core.ProductDetailsListener;
import app.core.ResultCallback;
import app.core.by3;
import app.core.bz3;
import app.core.cw3;
import app.core.ed3;
import app.core.fz0;
import app.core.gm3;
import app.core.ke;
import app.core.kt3;
import app.core.kw0;
import app.core.le;
import app.core.lm2;
import app.core.me;
import app.core.oe;
import app.core.oj1;
import app.core.pe;
import app.core.ph2;
import app.core.qh2;
import app.core.qi2;
import app.core.sk2;
import app.core.ts3;
import app.core.xs3;
import app.core.xt3;
import app.core.ys0;
import app.core.yx;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CapacitorPlugin(name = "GooglePlayBilling")
public class GooglePlayBillingPlugin extends Plugin {
    private static final String TAG = "GooglePlayBilling";
    
    /**
     * Null until initialize runs; handleOnDestroy checks for that.
     */
    private le billingClient;
    /**
     * Starts false, so calls made before setInitialized(plugin, true) are rejected.
     */
    private boolean isInitialized = false;
    /**
     * Key is "purchase_" + productId; one open PluginCall per product id. A second purchase of the
     * same product replaces the earlier stored call.
     */
    private Map<String, PluginCall> pendingCalls = new HashMap<>();
    /**
     * Replaced as a whole by each successful getProductsResult, so purchaseProduct only finds
     * products from the latest successful query.
     */
    private List<qh2> cachedProducts = new ArrayList<>();

    /**
     * Never resolves or rejects the call itself; the call is passed on with the connection request
     * at the end.
     */
    @PluginMethod
    public void initialize(PluginCall call) {
        Context context = getContext();
        
        // 创建BillingClient
        ke builder = new ke(context);
        builder.c = this;
        builder.a = new oj1(11);
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.a == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        me client;
        // builder.c was set to this just above, so this branch is the one taken and
        // onPurchasesUpdated is the listener. builder.a() only picks between ts3 and me.
        if (builder.c != null) {
            oj1 pendingPurchasesParams = builder.a;
            GooglePlayBillingPlugin listener = builder.c;
            if (builder.a()) {
                client = new ts3(pendingPurchasesParams, context, listener);
            } else {
                client = new me(pendingPurchasesParams, context, listener);
            }
        } else {
            oj1 pendingPurchasesParams = builder.a;
            if (builder.a()) {
                client = new ts3(pendingPurchasesParams, context);
            } else {
                client = new me(pendingPurchasesParams, context);
            }
        }
        // Assigned before the connection starts, so billingClient is non-null for any later method
        // once initialize has run.
        billingClient = client;

        // 连接到Google Play
        client.f(new ed3(23, this, false, call));
    }

    /**
     * Needs the product in cachedProducts, so getProducts must succeed first. On a successful
     * launch the call is left open for onPurchasesUpdated to resolve.
     */
    @PluginMethod
    public void purchaseProduct(PluginCall call) {
        if (!isInitialized) {
            call.reject("Billing service not initialized");
            return;
        }

        String productId = call.getString("productId");
        if (productId == null) {
            call.reject("Missing required parameter: productId");
            return;
        }

        // 查找产品详情
        qh2 productDetails = null;
        // Matches on field c, the same value getProductsResult returns as productId.
        for (qh2 product : cachedProducts) {
            if (product.c.equals(productId)) {
                productDetails = product;
                break;
            }
        }

        // The call is stored only after this check, so an unknown product leaves no pending entry.
        if (productDetails == null) {
            call.reject("Product not found: " + productId + ", please call getProducts first");
            return;
        }

        // 保存调用上下文
        pendingCalls.put("purchase_" + productId, call);

        // 构建产品详情参数
        ArrayList<oe> productDetailsParamsList = new ArrayList<>();
        ed3 productDetailsItemBuilder = new ed3(5, false);
        productDetailsItemBuilder.b = productDetails;
        // The offer token is optional here; it is copied only when a() and its d are both
        // non-null.
        if (productDetails.a() != null) {
            String offerToken = productDetails.a().d;
            if (offerToken != null) {
                productDetailsItemBuilder.c = offerToken;
            }
        }
        // Throws when the details have field i set but no offer token was found.
        if (((qh2) productDetailsItemBuilder.b).i != null && (String) productDetailsItemBuilder.c == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        productDetailsParamsList.add(new oe(productDetailsItemBuilder));

        // 构建购买流程参数
        ArrayList<oe> flowProductList = new ArrayList<>(productDetailsParamsList);
        boolean empty = flowProductList.isEmpty();
        if (empty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        flowProductList.forEach(new xs3());
        ys0 billingFlowParams = new ys0();
        billingFlowParams.a = !empty && !flowProductList.get(0).a.d().isEmpty();
        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean noExternalTransactionId = TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && !noExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        billingFlowParams.c = new fz0(4);
        billingFlowParams.b = new ArrayList<>();
        billingFlowParams.d = xt3.l(flowProductList);

        // 获取当前Activity
        AppCompatActivity activity = getActivity();
        // The pending entry is removed before rejecting so it cannot later be resolved a second
        // time.
        if (activity == null) {
            pendingCalls.remove("purchase_" + productId);
            call.reject("Unable to get Activity");
            return;
        }

        // 启动购买流程
        pe billingResult = billingClient.d(activity, billingFlowParams);
        
        // Any nonzero a counts as a failed launch. A zero keeps the call pending until purchases
        // are updated.
        if (billingResult.a != 0) {
            pendingCalls.remove("purchase_" + productId);
            call.reject("Failed to launch purchase flow: " + billingResult.b);
        }
    }

    /**
     * billingClient is cast to me; initialize assigns ts3 to a variable of type me, so either
     * client it builds passes the cast. Each branch shown answers through the same ResultCallback.
     */
    @PluginMethod
    public void queryPurchases(PluginCall call) {
        if (!isInitialized) {
            call.reject("Billing service not initialized");
            return;
        }

        ResultCallback callback = new ResultCallback(call);
        me client = (me) billingClient;
        // 查询应用内购买（inapp）
        if (!client.c()) {
            pe result = kt3.i;
            client.u(2, 9, result);
            callback.b(result, cw3.e);
        } else if (TextUtils.isEmpty("inapp")) {
            by3.f("BillingClient", "Please provide a valid product type.");
            pe result = kt3.e;
            client.u(50, 9, result);
            callback.b(result, cw3.e);
        } else if (me.g(new gm3(client, callback), 30000L, new bz3(10, client, callback), client.s(), client.k()) == null) {
            pe result = client.h();
            client.u(25, 9, result);
            callback.b(result, cw3.e);
        }
    }

    /**
     * Every id is queried as type "inapp". The details come back to getProductsResult, which also
     * refreshes cachedProducts.
     */
    @PluginMethod
    public void getProducts(PluginCall call) {
        if (!isInitialized) {
            call.reject("Billing service not initialized");
            return;
        }

        JSONArray productIdsArray = call.getArray("productIds");
        if (productIdsArray == null) {
            call.reject("Missing required parameter: productIds");
            return;
        }

        ArrayList<qi2> productList = new ArrayList<>();
        try {
            // 为每个产品ID创建查询产品对象
            for (int i = 0; i < productIdsArray.length(); i++) {
                // A non-string or out-of-range entry throws JSONException, which rejects the whole
                // call without querying anything.
                String productId = productIdsArray.getString(i);
                kw0 queryProduct = new kw0();
                queryProduct.a = productId;
                queryProduct.b = "inapp";
                productList.add(queryProduct.a());
            }
        } catch (JSONException e) {
            call.reject("Invalid product ID format: " + e.getMessage());
            return;
        }

        // 查询产品详情
        lm2 requestBuilder = new lm2(20, false);
        // An empty productIds array reaches here and throws instead of rejecting the call.
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet<String> productTypes = new HashSet<>();
        for (qi2 product : productList) {
            // "play_pass_subs" is ignored when checking types. Since every entry here is "inapp",
            // the set never holds more than one type.
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        if ((requestBuilder.b = xt3.l(productList)) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        sk2 request = new sk2(requestBuilder, (byte) 0);
                
        // A new ProductDetailsListener per call carries this plugin and the call to the reply.
        billingClient.e(request, new ProductDetailsListener(4, this, call));
    }

    /**
     * Only the token is sent; the reply goes through a ResultCallback wrapping the call.
     */
    @PluginMethod
    public void consumePurchase(PluginCall call) {
        if (!isInitialized) {
            call.reject("Billing service not initialized");
            return;
        }

        String purchaseToken = call.getString("purchaseToken");
        if (purchaseToken == null) {
            call.reject("Missing required parameter: purchaseToken");
            return;
        }

        yx consumeParams = new yx();
        consumeParams.a = purchaseToken;

        billingClient.a(
            consumeParams,
            new ResultCallback(call)
        );
    }

    /**
     * The null check covers a plugin destroyed before initialize ever ran.
     */
    @Override
    public void handleOnDestroy() {
        if (billingClient != null && billingClient.c()) {
            billingClient.b();
        }
        super.handleOnDestroy();
    }

    @Override
    public void load() {}

    /**
     * Runs as the purchase listener set in initialize. Code 0 with a null list falls through to
     * the error branch, and code 1 goes to the cancel handler.
     */
    public void onPurchasesUpdated(@NonNull pe billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.a;
        
        if (responseCode == 0 && purchases != null) {
            // 购买成功
            for (Purchase purchase : purchases) {
                handlePurchaseSuccess(purchase);
            }
        } else if (responseCode == 1) {
            // 用户取消
            handlePurchaseCanceled();
        } else {
            // 购买失败
            Log.e(TAG, "购买失败: " + billingResult.b);
            handlePurchaseError(billingResult);
        }
    }

    /**
     * Only the first entry of purchase.a() is used as the product id. If no pending call exists
     * for it, such as one already removed, the purchase is dropped without any reply.
     */
    private void handlePurchaseSuccess(Purchase purchase) {
        // 获取购买的产品ID
        String productId = (String) purchase.a().get(0);
        final String pendingCallKey = "purchase_" + productId;
        JSONObject purchaseJson = purchase.c;
         
        // 查找对应的调用上下文
        PluginCall call = pendingCalls.get(pendingCallKey);
        if (call != null) {
            pendingCalls.remove(pendingCallKey);

            // 构建购买结果
            JSObject purchaseData = new JSObject();
            // orderId为空时返回null
            String orderId = purchaseJson.optString("orderId");
            // optString gives "" for a missing orderId, so a missing or empty value is sent as
            // null.
            purchaseData.put("orderId", TextUtils.isEmpty(orderId) ? null : orderId);
            purchaseData.put("purchaseToken", purchase.b());
            purchaseData.put("productId", productId);
            purchaseData.put("purchaseTime", purchaseJson.optLong("purchaseTime"));
            // Default 1 when the field is absent. Any value except 4 maps to 1: for example 0
            // gives 1, and 4 gives 2.
            purchaseData.put("purchaseState", purchaseJson.optInt("purchaseState", 1) != 4 ? 1 : 2);
            purchaseData.put("acknowledged", purchaseJson.optBoolean("acknowledged", true));

            JSObject result = new JSObject();
            result.put("success", true);
            result.put("purchase", purchaseData);

            call.resolve(result);
        }
    }

    /**
     * Resolves only one pending purchase per cancel event, and HashMap order decides which if
     * several are open. Resolving with success false leaves the JS side to read "error".
     */
    private void handlePurchaseCanceled() {
        // 找到第一个待处理的购买调用并返回取消错误
        for (Map.Entry<String, PluginCall> entry : pendingCalls.entrySet()) {
            if (entry.getKey().startsWith("purchase_")) {
                PluginCall call = entry.getValue();
                JSObject result = new JSObject();
                result.put("success", false);
                result.put("error", "USER_CANCELED");
                call.resolve(result);
                // Breaking right after the removal stops the iterator from continuing over a map
                // it has just changed.
                pendingCalls.remove(entry.getKey());
                break;
            }
        }
    }

    /**
     * Same single-entry rule as the cancel handler. The error text carries billingResult.b.
     */
    private void handlePurchaseError(pe billingResult) {
        // 找到第一个待处理的购买调用并返回错误
        for (Map.Entry<String, PluginCall> entry : pendingCalls.entrySet()) {
            if (entry.getKey().startsWith("purchase_")) {
                PluginCall call = entry.getValue();
                JSObject result = new JSObject();
                result.put("success", false);
                result.put("error", "Purchase failed: " + billingResult.b);
                call.resolve(result);
                pendingCalls.remove(entry.getKey());
                break;
            }
        }
    }

    // 供回调类调用的静态方法
    public static void getProductsResult(GooglePlayBillingPlugin plugin, PluginCall call, pe billingResult, ArrayList<qh2> productList) {
        // On success cachedProducts is swapped for productList, so products absent from this reply
        // can no longer be purchased. Price fields are only added when a() is non-null.
        if (billingResult.a == 0) {
            // 缓存产品详情
            plugin.cachedProducts = productList;

            JSArray products = new JSArray();
            for (qh2 details : productList) {
                JSObject product = new JSObject();
                product.put("productId", details.c);
                product.put("title", details.e);
                product.put("description", details.f);
                
                ph2 offerDetails = details.a();
                if (offerDetails != null) {
                    product.put("price", offerDetails.a);
                    product.put("currency", offerDetails.c);
                    // Divides by one million, so for example 4990000 becomes 4.99.
                    product.put("priceValue", offerDetails.b / 1000000.0);
                }
                
                products.put(product);
            }

            JSObject result = new JSObject();
            result.put("success", true);
            result.put("products", products);
            call.resolve(result);
        } else {
            String error = "Failed to get products: " + billingResult.b;
            Log.e(TAG, error);
            
            JSObject result = new JSObject();
            result.put("success", false);
            result.put("error", error);
            call.resolve(result);
        }
    }

    /**
     * purchaseToken is accepted but not used in the reply; only billingResult.a decides success.
     */
    public static void consumePurchaseResult(PluginCall call, pe billingResult, String purchaseToken) {
        if (billingResult.a == 0) {
            JSObject result = new JSObject();
            result.put("success", true);
            call.resolve(result);
        } else {
            String error = "Consume failed: " + billingResult.b;
            Log.e(TAG, error);
            
            JSObject result = new JSObject();
            result.put("success", false);
            result.put("error", error);
            call.resolve(result);
        }
    }

    /**
     * Builds each entry with the same field mapping as handlePurchaseSuccess, including orderId as
     * null when empty and purchaseState 4 as 2.
     */
    public static void queryPurchasesResult(PluginCall call, pe billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0) {
            JSArray purchaseArray = new JSArray();
            for (Purchase purchase : purchases) {
                JSObject purchaseData = new JSObject();
                String orderId = purchase.c.optString("orderId");
                purchaseData.put("orderId", TextUtils.isEmpty(orderId) ? null : orderId);
                purchaseData.put("purchaseToken", purchase.b());
                purchaseData.put("productId", (String) purchase.a().get(0));
                JSONObject purchaseJson = purchase.c;
                purchaseData.put("purchaseTime", purchaseJson.optLong("purchaseTime"));
                purchaseData.put("purchaseState", purchaseJson.optInt("purchaseState", 1) != 4 ? 1 : 2);
                purchaseData.put("acknowledged", purchaseJson.optBoolean("acknowledged", true));
                purchaseArray.put(purchaseData);
            }

            JSObject result = new JSObject();
            result.put("success", true);
            result.put("purchases", purchaseArray);
            call.resolve(result);
        } else {
            String error = "Query purchases failed: " + billingResult.b;
            Log.e(TAG, error);
            
            JSObject result = new JSObject();
            result.put("success", false);
            result.put("error", error);
            call.resolve(result);
        }
    }

    /**
     * Static so outside callbacks can flip the flag; true unlocks every guarded plugin method.
     */
    public static void setInitialized(GooglePlayBillingPlugin plugin, boolean initialized) {
        // 更新插件实例的初始化状态
        plugin.isInitialized = initialized;
    }
}
