/*
 * Bridges an Animator's end to the AnimatorCallback held by a LinearIndeterminateAnimator and
 * passes along that animator's drawable.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells a LinearIndeterminateAnimator's callback that its tail animator has ended.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final LinearIndeterminateAnimator animator;

    public AnimatorEndListener(LinearIndeterminateAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The callback is read when the animation ends, not at construction, so one set or cleared
        // later is honoured; when it is null the end goes unreported.
        AnimatorCallback callback = this.animator.animationCallback;
        if (callback != null) {
            callback.onAnimationEnd(this.animator.drawable);
        }
    }
}
