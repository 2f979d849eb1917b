/*
 * Base for views moved by a back gesture; each instance keeps its view and its own
 * DecelerateInterpolator to shape progress.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A view that a back gesture animates; its progress is eased by interpolator (0 and 1 stay put).
 */
public abstract class BackProgressBase {
    public final View view;
    public final TimeInterpolator interpolator = new DecelerateInterpolator();

    public BackProgressBase(View view) {
        this.view = view;
    }
}
