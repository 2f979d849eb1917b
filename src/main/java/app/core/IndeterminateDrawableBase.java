/*
 * Base for indicator animators. The constructor fills segments with one ActiveSegment per count,
 * so a count of zero leaves the list empty. Subclasses supply the start, cancel, reset and
 * callback handling around the shared drawable and segment list.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Animates the segments of an indeterminate indicator drawn by drawable.
 */
public abstract class IndeterminateDrawableBase {
    public Drawable drawable;
    public final ArrayList<ActiveSegment> segments = new ArrayList<>();

    public IndeterminateDrawableBase(int segmentCount) {
        for (int i = 0; i < segmentCount; i++) {
            this.segments.add(new ActiveSegment());
        }
    }

    public abstract void cancel();

    public abstract void resetToStart();

    public abstract void setCallback(AnimatorCallback animatorCallback);

    public abstract void restartAnimator();

    public abstract void start();

    public abstract void unregisterCallback();
}
