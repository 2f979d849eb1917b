/*
 * Reacts only to animator repeats, and only for kind 5; any other kind ignores them. It reaches
 * into the LinearIndeterminateAnimator it was given, advancing its colour index and raising
 * pendingUpdate.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener picked by kind (5: a LinearIndeterminateAnimator's repeating animator).
 */
public final class IndexedAnimatorListener extends AnimatorListenerAdapter {
    public final Object animator;
    public final int kind;

    public IndexedAnimatorListener(Object animator, int i) {
        this.animator = animator;
        this.kind = i;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        if (this.kind == 5) {
            // Each new cycle takes the next colour; the next frame gives it to the segments.
            LinearIndeterminateAnimator a = (LinearIndeterminateAnimator) this.animator;
            // Wraps around: with three colours, index 2 goes to 0. The spec needs at least one
            // colour, because the modulo divides by the count.
            a.colorIndex = (a.colorIndex + 1) % a.spec.indicatorColors.length;
            a.pendingUpdate = true;
        }
    }
}
