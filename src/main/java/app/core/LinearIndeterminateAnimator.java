/*
 * Animates an indeterminate linear progress indicator by driving this object's animationFraction
 * property with two ObjectAnimators. start creates both on first use, resets every segment to the
 * first indicator color and starts the head animator, which loops from 0 to 1 every 1800 ms.
 * restartAnimator cancels the head and, while the drawable is visible, plays the one-shot tail
 * animator from startFraction to 1. A listener on each animator handles repeats or the end, and
 * setCallback and unregisterCallback set and clear the callback.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.Interpolator;

import androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat;

import com.braviren.app.R;

import java.util.Iterator;

public final class LinearIndeterminateAnimator extends IndeterminateDrawableBase {
    public static final int[] LINE_END_DELAYS = {1267, 1000, 333, 0};
    public static final int[] LINE_START_DELAYS = {533, 567, 850, 750};
    /**
     * Both animators write this one property on this object.
     */
    public static final AnimatorProperty ANIMATION_FRACTION = new AnimatorProperty("animationFraction", 4, Float.class);
    public AnimatorCallback animationCallback;
    public ObjectAnimator headAnimator;
    public final Interpolator[] interpolators;
    public final IndicatorSpec spec;
    public float startFraction;
    public ObjectAnimator tailAnimator;
    public boolean pendingUpdate;
    public int colorIndex = 0;

    public LinearIndeterminateAnimator(Context context, IndicatorSpec indicatorSpec) {
        super(2);
        this.animationCallback = null;
        this.spec = indicatorSpec;
        this.interpolators = new Interpolator[]{AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator), AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator), AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator), AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator)};
    }

    @Override
    public final void cancel() {
        ObjectAnimator objectAnimator = this.headAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void resetToStart() {
        resetSegments();
    }

    @Override
    public final void setCallback(AnimatorCallback animatorCallback) {
        this.animationCallback = animatorCallback;
    }

    @Override
    public final void restartAnimator() {
        ObjectAnimator objectAnimator = this.tailAnimator;
        // A missing tail animator means start has not been called yet. A running tail animator is
        // left alone, so repeated calls do not restart it.
        if (objectAnimator == null || objectAnimator.isRunning()) {
            return;
        }
        cancel();
        if (this.drawable.isVisible()) {
            // Run the remaining part of the cycle to its end.
            this.tailAnimator.setFloatValues(this.startFraction, 1.0f);
            // The duration matches what is left of the 1800 ms cycle. For example, startFraction
            // 0.25 gives 0.75 * 1800 = 1350 ms.
            this.tailAnimator.setDuration((long) ((1.0f - this.startFraction) * 1800.0f));
            this.tailAnimator.start();
        }
    }

    @Override
    public final void start() {
        if (this.headAnimator == null) {
            this.headAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.headAnimator.setDuration(1800L);
            // A null interpolator makes the animator use linear timing.
            this.headAnimator.setInterpolator(null);
            // The head animator repeats 0→1 every 1800 ms until it is cancelled.
            this.headAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.headAnimator.addListener(new IndexedAnimatorListener(this, 5));
        }
        if (this.tailAnimator == null) {
            // Given a single value, the tail animates from the property's current value to 1.
            this.tailAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 1.0f);
            this.tailAnimator.setDuration(1800L);
            this.tailAnimator.setInterpolator(null);
            this.tailAnimator.addListener(new AnimatorEndListener(this));
        }
        resetSegments();
        this.headAnimator.start();
    }

    @Override
    public final void unregisterCallback() {
        this.animationCallback = null;
    }

    public final void resetSegments() {
        // Requires indicatorColors to have at least one entry. An empty array throws
        // ArrayIndexOutOfBoundsException as soon as any segment exists.
        this.colorIndex = 0;
        Iterator iterator = this.segments.iterator();
        while (iterator.hasNext()) {
            ((ActiveSegment) iterator.next()).color = this.spec.indicatorColors[0];
        }
    }
}
