/*
 * Scales a view and its direct children as back-gesture progress changes. The constructor reads
 * three maximum pixel distances from dimension resources. Each updateBackProgress call turns those
 * distances into scale fractions of the view's current size, pivots on the edge the gravity
 * anchors to, widens or narrows the view, shrinks it vertically and then rescales every child
 * against that change.
 */
package app.core;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import com.braviren.app.R;

public final class BackProgressTransformer extends BackProgressBase {
    public final float distanceY;
    public final float growDistanceX;
    public final float shrinkDistanceX;

    public BackProgressTransformer(View view) {
        super(view);
        Resources resources = view.getResources();
        this.shrinkDistanceX = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.growDistanceX = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.distanceY = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void updateBackProgress(int gravity, float progress, boolean swipeEdgeLeft) {
        // The raw progress first goes through the inherited interpolator, so the scaling follows
        // that curve instead of the gesture value itself.
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // Whether the container is anchored to the left edge.
        boolean leftAnchored = (GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(view)) & Gravity.LEFT) == Gravity.LEFT;
        // The container grows horizontally when swipeEdgeLeft matches its left anchoring.
        // Otherwise it shrinks.
        boolean growing = swipeEdgeLeft == leftAnchored;
        int width = view.getWidth();
        int height = view.getHeight();
        // Returns before any scaling while the view has no size, which also keeps the divisions
        // below from dividing by zero.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Each distance becomes a fraction of the size. For example, width 400 and growDistanceX 8
        // give maxGrowX 0.02, so at full interpolation scaleX is 1.02. When shrinking, scaleX
        // drops below 1 by shrinkDistanceX / width.
        float maxShrinkX = this.shrinkDistanceX / width;
        float maxGrowX = this.growDistanceX / width;
        float maxShrinkY = this.distanceY / height;
        view.setPivotX(leftAnchored ? 0.0f : width);
        float scaleDelta = InterpolationUtils.lerp(0.0f, growing ? maxGrowX : -maxShrinkX, interpolation);
        float scaleX = scaleDelta + 1.0f;
        view.setScaleX(scaleX);
        float scaleY = 1.0f - InterpolationUtils.lerp(0.0f, maxShrinkY, interpolation);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                childAt.setPivotX(leftAnchored ? (width - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft());
                childAt.setPivotY(-childAt.getTop());
                float childScaleX = growing ? 1.0f - scaleDelta : 1.0f;
                // Example: with scaleX 1.02 and scaleY 0.96 (height 200, distanceY 8), a growing
                // child gets scaleX 0.98 and scaleY 1.02 / 0.96 * 0.98 ≈ 1.041. A zero scaleY
                // falls back to 1.
                float childScaleY = scaleY != 0.0f ? scaleX / scaleY * childScaleX : 1.0f;
                childAt.setScaleX(childScaleX);
                childAt.setScaleY(childScaleY);
            }
        }
    }
}
