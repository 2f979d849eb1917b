// Stand-in for Play Billing's client type (the store's client as the plugin holds it); me is the one client.
package app.core;

import android.app.Activity;

public abstract class le {
    /** Consumes the purchase whose token the params hold; the answer goes to the callback. */
    public abstract void a(yx params, ResultCallback callback);

    /** Ends the connection. */
    public abstract void b();

    /** Whether the connection is set up. */
    public abstract boolean c();

    /** Launches the purchase flow; the purchase itself is answered to the purchases listener. */
    public abstract pe d(Activity activity, ys0 params);

    /** Queries the details of the products the request names. */
    public abstract void e(sk2 request, ProductDetailsListener listener);

    /** Starts the connection; the listener hears when it is set up. */
    public abstract void f(ed3 listener);
}
