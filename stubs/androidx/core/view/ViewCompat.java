// Stand-in for androidx.core's ViewCompat, over the platform View.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }
}
