// Stand-in for Play Billing's other client kind: the same store client as me.
package app.core;

import android.content.Context;

import com.braviren.googlebilling.GooglePlayBillingPlugin;

public class ts3 extends me {
    public ts3(oj1 pendingPurchases, Context context, GooglePlayBillingPlugin listener) {
        super(pendingPurchases, context, listener);
    }

    public ts3(oj1 pendingPurchases, Context context) {
        super(pendingPurchases, context);
    }
}
