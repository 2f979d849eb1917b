// Stand-in for androidx.vectordrawable AnimationUtilsCompat: hands on to the platform's AnimationUtils.
package androidx.vectordrawable.graphics.drawable;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public final class AnimationUtilsCompat {
    public static Interpolator loadInterpolator(Context context, int id) {
        return AnimationUtils.loadInterpolator(context, id);
    }
}
