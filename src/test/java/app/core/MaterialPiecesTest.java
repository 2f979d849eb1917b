/*
 * Robolectric tests for BackProgressTransformer and LinearIndeterminateAnimator. The back-progress
 * tests lay a 100 x 50 child in a 400 x 200 frame and check pivots and scales after a full swipe.
 * The frame scales about its anchored edge, and each child gets its own pivot and counter-scale.
 * The animator tests pause the Choreographer and move the main looper's clock by hand. They read
 * the segments' fractions and colours and which drawables the callback was told about.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MaterialPiecesTest {
    final FrameLayout box = new FrameLayout(RuntimeEnvironment.getApplication());
    final View child = new View(box.getContext());

    // 400 x 200 container; the child sits at (50, 30)-(150, 80).
    void layOut() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 50);
        lp.leftMargin = 50;
        lp.topMargin = 30;
        box.addView(child, lp);
        box.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        box.layout(0, 0, 400, 200);
    }

    /**
     * Pivot x and both scales must match to within 1e-4; pivot y is checked on its own where it
     * matters.
     */
    static void check(View v, float pivotX, float scaleX, float scaleY) {
        assertEquals(pivotX, v.getPivotX(), 1e-4f);
        assertEquals(scaleX, v.getScaleX(), 1e-4f);
        assertEquals(scaleY, v.getScaleY(), 1e-4f);
    }

    @Test
    public void backProgressScalesFromTheAnchoredEdgeAndCounterScalesChildren() {
        layOut();
        BackProgressTransformer t = new BackProgressTransformer(box);
        // Anchored left, swipe from the left: grows by 20/400, y shrinks by 20/200.
        t.updateBackProgress(Gravity.START, 1f, true);
        // Pivot at the left edge, x = 0.
        check(box, 0f, 1.05f, 0.9f);
        // The child's pivot is the frame's right edge in child coordinates, 400 - 50 = 350; its
        // scales are 0.95 and 1.05 / 0.9 × 0.95 ≈ 1.108.
        check(child, 350f, 0.95f, 1.05f / 0.9f * 0.95f);
        // -30 is the frame's top edge, 0 - 30, in child coordinates.
        assertEquals(-30f, child.getPivotY(), 0f);
        // Anchored left, swipe from the right: shrinks by 24/400, children keep their x.
        t.updateBackProgress(Gravity.START, 1f, false);
        check(box, 0f, 0.94f, 0.9f);
        // Only y changes for the child: 0.94 / 0.9 ≈ 1.044.
        check(child, 350f, 1f, 0.94f / 0.9f);
        // Anchored right, swipe from the right: grows about the right edge.
        t.updateBackProgress(Gravity.END, 1f, false);
        // The pivot moves to the right edge, x = 400; the scales match the first swipe.
        check(box, 400f, 1.05f, 0.9f);
        // The child's pivot is now the frame's left edge, 0 - 50 = -50.
        check(child, -50f, 0.95f, 1.05f / 0.9f * 0.95f);
    }

    @Test
    public void backProgressLeavesAViewWithNoSizeAsItIs() {
        // Never laid out, so width and height are 0 and both scales stay 1.
        new BackProgressTransformer(box).updateBackProgress(Gravity.START, 1f, true);
        assertEquals(1f, box.getScaleX(), 0f);
        assertEquals(1f, box.getScaleY(), 0f);
    }

    final Drawable drawable = new ColorDrawable();
    final List<Drawable> told = new ArrayList<>();
    /**
     * Two distinct colours let a repeat show up as a colour change; the callback records each
     * drawable it is told about.
     */
    LinearIndeterminateAnimator animator() {
        IndicatorSpec spec = new IndicatorSpec();
        spec.indicatorColors = new int[]{0xffff0000, 0xff00ff00};
        LinearIndeterminateAnimator a = new LinearIndeterminateAnimator(RuntimeEnvironment.getApplication(), spec);
        a.drawable = drawable;
        a.setCallback(told::add);
        return a;
    }

    // Frames run only as the clock moves; Robolectric caps an infinite repeat at one.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    static void idle(long ms) {
        // Advances the paused looper's clock by ms, running whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void colours(LinearIndeterminateAnimator a, int color) {
        // All segments must share one colour at a time.
        for (ActiveSegment s : a.segments) assertEquals(color, s.color);
    }

    @Test
    public void startMovesTheSegmentsAndCyclesTheColourOnRepeat() {
        LinearIndeterminateAnimator a = animator();
        a.start();
        colours(a, 0xffff0000);
        idle(16); // the first frame fixes the start time
        idle(900);
        // Taking the 1800 ms cycle that the restart test implies: 900 / 1800 = 0.5.
        assertEquals(0.5f, a.startFraction, 1e-4f);
        // At 900 ms line 1's head (from 1267 ms) has not moved; line 2's tail (to 750 ms) is done.
        assertEquals(0f, a.segments.get(0).headFraction, 0f);
        assertEquals(1f, a.segments.get(1).tailFraction, 0f);
        assertTrue(a.segments.get(1).headFraction > 0f && a.segments.get(1).headFraction < 1f);
        // A total of 1900 ms passes the 1800 ms cycle, so the repeat switches to the second
        // colour.
        idle(1000);
        colours(a, 0xff00ff00);
        // resetToStart brings back the first colour.
        a.resetToStart();
        colours(a, 0xffff0000);
        a.cancel();
        assertFalse(a.headAnimator.isRunning());
        // cancel stops the animation without telling the callback.
        assertTrue(told.isEmpty());
    }

    @Test
    public void restartRunsTheRestOfTheCycleOnAVisibleDrawableAndTellsTheCallback() {
        LinearIndeterminateAnimator a = animator();
        a.restartAnimator(); // nothing to restart before start()
        a.start();
        idle(16);
        idle(450);
        // At 450 ms, a quarter of the cycle, restart stops the head and runs the tail for the
        // remaining 1800 - 450 = 1350 ms.
        a.restartAnimator();
        assertFalse(a.headAnimator.isRunning());
        assertTrue(a.tailAnimator.isRunning());
        assertEquals(1350, a.tailAnimator.getDuration());
        idle(16);
        idle(1350);
        assertEquals(1f, a.startFraction, 0f);
        // The finished tail sets the fraction to 1 and then tells the callback about the drawable.
        assertEquals(List.of(drawable), told);

        a.start();
        idle(16);
        idle(450);
        drawable.setVisible(false, false);
        // With the drawable hidden, restart stops both animators; 1800 ms later the fraction is
        // still 450 / 1800 = 0.25.
        a.restartAnimator();
        assertFalse(a.headAnimator.isRunning());
        assertFalse(a.tailAnimator.isRunning());
        idle(1800);
        assertEquals(0.25f, a.startFraction, 1e-4f);

        drawable.setVisible(true, false);
        // With the callback removed, the tail still runs to 1, but told keeps its single earlier
        // entry.
        a.unregisterCallback();
        a.restartAnimator();
        idle(16);
        idle(1350);
        assertEquals(1f, a.startFraction, 0f);
        assertEquals(1, told.size());
    }
}
