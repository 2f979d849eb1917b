// Stand-in for Play Billing's client and the store behind it: holds only what its caller registers, answers unpaid; its usage logging (u) is not rebuilt.
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.braviren.googlebilling.GooglePlayBillingPlugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class me extends le {
    static final pe OK = new pe(0, "");
    static final pe USER_CANCELED = new pe(1, "User canceled");

    // The store: the products its caller registered, the purchases it holds (by token), whether the next flow buys.
    private static final Map<String, qh2> products = new LinkedHashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static boolean sellNext;

    private final GooglePlayBillingPlugin listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "billing");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean connected;

    /**
     * Neither the pending-purchases params nor the context is used here, while Play Billing's
     * client uses the context to bind to the Play Store's billing service.
     */
    public me(oj1 pendingPurchases, Context context, GooglePlayBillingPlugin listener) {
        this.listener = listener;
    }

    public me(oj1 pendingPurchases, Context context) {
        this(pendingPurchases, context, null);
    }

    /** Lists a one-time product in the store. */
    public static synchronized void register(String id, String title, String description, long micros, String currency) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currency));
        ph2 offer = new ph2(format.format(micros / 1_000_000.0), micros, currency, UUID.randomUUID().toString());
        products.put(id, new qh2(id, "inapp", title, description, offer));
    }

    /** The next purchase flow buys instead of ending with the user cancelling. */
    public static synchronized void sellNextFlow() {
        sellNext = true;
    }

    static synchronized List<Purchase> owned() {
        return new ArrayList<>(owned.values());
    }

    /** Runs the task on the executor; past the timeout, cancels it and runs onTimeout on the handler. Null if it can't run. */
    public static Future<?> g(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future<?> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (future.cancel(true)) {
                    onTimeout.run();
                }
            }, timeoutMillis);
            return future;
        } catch (RejectedExecutionException e) {
            by3.f("BillingClient", "Async task could not run: " + e);
            return null;
        }
    }

    @Override
    public void a(yx params, ResultCallback callback) {
        String token = params.a;
        if (!connected) {
            handler.post(() -> callback.a(kt3.i, token));
            return;
        }
        handler.post(() -> {
            boolean held;
            synchronized (me.class) {
                // Consuming here only drops the token from this in-memory store, so a token never
                // bought through d answers not owned.
                held = owned.remove(token) != null;
            }
            callback.a(held ? OK : new pe(8, "Item not owned: " + token), token);
        });
    }

    @Override
    public void b() {
        connected = false;
        executor.shutdownNow();
    }

    @Override
    public boolean c() {
        return connected;
    }

    @Override
    public pe d(Activity activity, ys0 params) {
        if (!connected) {
            return kt3.i;
        }
        // No purchase screen is shown here, and only the first product counts: the flow buys just
        // once after sellNextFlow, for a registered product, and otherwise reports a user cancel.
        String productId = params.d.get(0).a.c;
        handler.post(() -> {
            Purchase purchase = null;
            synchronized (me.class) {
                if (sellNext && products.containsKey(productId)) {
                    sellNext = false;
                    purchase = buy(productId);
                    owned.put(purchase.b(), purchase);
                }
            }
            if (listener != null) {
                if (purchase != null) {
                    listener.onPurchasesUpdated(OK, Collections.singletonList(purchase));
                } else {
                    listener.onPurchasesUpdated(USER_CANCELED, null);
                }
            }
        });
        return OK;
    }

    private static Purchase buy(String productId) {
        try {
            String token = UUID.randomUUID().toString();
            return new Purchase(new JSONObject()
                    .put("orderId", "order-" + token)
                    .put("productIds", new JSONArray().put(productId))
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseToken", token)
                    .put("acknowledged", false));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void e(sk2 request, ProductDetailsListener listener) {
        if (!connected) {
            handler.post(() -> listener.a(kt3.i, new ArrayList<>()));
            return;
        }
        handler.post(() -> {
            List<qh2> found = new ArrayList<>();
            synchronized (me.class) {
                for (qi2 product : request.a) {
                    // Details come only from register here, matched by id and type, not from
                    // Google Play.
                    qh2 details = products.get(product.a);
                    if (details != null && details.d().equals(product.b)) {
                        found.add(details);
                    }
                }
            }
            listener.a(OK, found);
        });
    }

    @Override
    public void f(ed3 listener) {
        handler.post(() -> {
            // Succeeds without any service unless b shut the executor; Play Billing's client binds
            // to the store's service.
            connected = !executor.isShutdown();
            listener.a(connected ? OK : kt3.i);
        });
    }

    /** The result to give when a query could not be started: the service is gone. */
    public pe h() {
        return kt3.i;
    }

    public ExecutorService k() {
        return executor;
    }

    public Handler s() {
        return handler;
    }

    public void u(int reason, int api, pe result) {
    }
}
