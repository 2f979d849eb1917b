/*
 * Holds the colour list, which is read by length and index when the colours cycle.
 */
package app.core;

/**
 * What an indicator is drawn with; its segments take these colours in turn.
 */
public class IndicatorSpec {
    public int[] indicatorColors;
}
