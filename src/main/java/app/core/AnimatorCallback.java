/*
 * Completion hook for drawable animations, handed the drawable whose animation ended.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * Told when a drawable's animation has run to its end.
 */
public interface AnimatorCallback {
    void onAnimationEnd(Drawable drawable);
}
