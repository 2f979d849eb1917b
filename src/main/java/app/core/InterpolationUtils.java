/*
 * Linear interpolation without clamping: lerp(10, 20, 0.25) is 12.5, and a fraction of 2 gives 30.
 */
package app.core;

public final class InterpolationUtils {
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }
}
