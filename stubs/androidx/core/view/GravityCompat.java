// Stand-in for androidx.core GravityCompat: hands on to the platform's Gravity.
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {
    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }
}
