// Stand-in for Play Billing's client builder: holds the pending-purchases params (a) and the purchases listener (c).
package app.core;

import android.content.Context;

import com.braviren.googlebilling.GooglePlayBillingPlugin;

public class ke {
    public oj1 a;
    public GooglePlayBillingPlugin c;

    public ke(Context context) {
    }

    /** Whether to build the other client kind (ts3); the stand-in builds me. */
    public boolean a() {
        return false;
    }
}
