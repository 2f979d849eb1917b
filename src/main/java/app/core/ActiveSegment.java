/*
 * Mutable per-line state that AnimatorProperty.set rewrites on every animation frame.
 */
package app.core;

/**
 * One moving line of an indeterminate indicator: its colour and where its two ends are (0..1 of the track).
 */
public final class ActiveSegment {
    public int color;
    public float headFraction;
    public float tailFraction;
}
