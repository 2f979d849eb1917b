/*
 * Drives a LinearIndeterminateAnimator through one float property. get reads startFraction. set
 * stores the new value, recomputes each segment's head and tail from it, applies any pending
 * colour and invalidates the drawable so the next draw shows the new positions.
 */
package app.core;

import android.util.Property;

/**
 * A float property picked by kind (4: the animationFraction of a LinearIndeterminateAnimator).
 */
public final class AnimatorProperty extends Property<Object, Float> {
    public final int kind;

    public AnimatorProperty(String name, int kind, Class<Float> cls) {
        super(cls, name);
        this.kind = kind;
    }

    @Override
    public final Float get(Object obj) {
        // Only kind 4 is backed; for any other kind both get and set throw, with the property's
        // name as the message.
        if (this.kind != 4) {
            throw new UnsupportedOperationException(getName());
        }
        return ((LinearIndeterminateAnimator) obj).startFraction;
    }

    @Override
    public final void set(Object obj, Float value) {
        if (this.kind != 4) {
            throw new UnsupportedOperationException(getName());
        }
        LinearIndeterminateAnimator a = (LinearIndeterminateAnimator) obj;
        a.startFraction = value;
        // The fraction is a point t of the 1800 ms cycle. Line end j (0 line1 head, 1 line1 tail,
        // 2 line2 head, 3 line2 tail) waits LINE_END_DELAYS[j] ms, then goes 0 -> 1 over the next
        // LINE_START_DELAYS[j] ms through interpolators[j]; segment i has ends 2i and 2i + 1.
        float t = value * 1800.0f;
        for (int i = 0; i < a.segments.size(); i++) {
            ActiveSegment segment = a.segments.get(i);
            // Needs two interpolators per segment, or the index throws. Example: value 0.5 gives t
            // = 900; an end with delay 400 and length 800 gets (900 - 400) / 800 = 0.625 before
            // interpolation.
            segment.headFraction = a.interpolators[i * 2].getInterpolation(lineEnd(t, i * 2));
            segment.tailFraction = a.interpolators[i * 2 + 1].getInterpolation(lineEnd(t, i * 2 + 1));
        }
        // A colour change waits for the next frame: once pendingUpdate is set, the colour at
        // colorIndex is applied to every segment here, once, and the flag clears.
        if (a.pendingUpdate) {
            for (ActiveSegment segment : a.segments) {
                segment.color = a.spec.indicatorColors[a.colorIndex];
            }
            a.pendingUpdate = false;
        }
        a.drawable.invalidateSelf();
    }

    private static float lineEnd(float t, int j) {
        float f = (t - LinearIndeterminateAnimator.LINE_END_DELAYS[j]) / LinearIndeterminateAnimator.LINE_START_DELAYS[j];
        // The clamp holds an end at 0 before its delay and at 1 once the delay plus its length has
        // passed.
        return Math.max(0.0f, Math.min(1.0f, f));
    }
}
