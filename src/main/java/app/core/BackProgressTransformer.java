package app.core;

import android.content.res.Resources;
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

    public final void updateBackProgress(int i, float f, boolean z) {
        float interpolation = this.interpolator.getInterpolation(f);
        View view = this.view;
        // Whether the container is anchored to the left edge.
        boolean z2 = (GravityCompat.getAbsoluteGravity(i, ViewCompat.getLayoutDirection(view)) & 3) == 3;
        // The container grows horizontally when z matches its left anchoring. Otherwise it
        // shrinks.
        boolean z4 = z == z2;
        int width = view.getWidth();
        int height = view.getHeight();
        // A zero-sized view would cause a division by zero below, so the method returns without
        // changing any scale.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Distances become scale fractions. For example, width 400 and growDistanceX 20 give 0.05,
        // so scaleX reaches 1.05 at full progress.
        float f2 = this.shrinkDistanceX / width;
        float f3 = this.growDistanceX / width;
        float f4 = this.distanceY / height;
        // The pivot sits on the anchored edge, so that edge stays fixed while scaling.
        view.setPivotX(z2 ? 0.0f : width);
        float scaleDelta = InterpolationUtils.lerp(0.0f, z4 ? f3 : -f2, interpolation);
        float scaleX = scaleDelta + 1.0f;
        view.setScaleX(scaleX);
        float scaleY = 1.0f - InterpolationUtils.lerp(0.0f, f4, interpolation);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i3 = 0; i3 < viewGroup.getChildCount(); i3++) {
                View childAt = viewGroup.getChildAt(i3);
                // The child pivot lies on the parent's edge opposite the anchor (its right edge
                // when left-anchored) and on the parent's top.
                childAt.setPivotX(z2 ? (width - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft());
                childAt.setPivotY(-childAt.getTop());
                float childScaleX = z4 ? 1.0f - scaleDelta : 1.0f;
                // This counter-scales the children. For example, scaleX 1.05, scaleY 0.95 and
                // childScaleX 0.95 give childScaleY 1.05. A zero scaleY falls back to 1.
                float childScaleY = scaleY != 0.0f ? scaleX / scaleY * childScaleX : 1.0f;
                childAt.setScaleX(childScaleX);
                childAt.setScaleY(childScaleY);
            }
        }
    }
}
