// Stand-in for constraintlayout's Transition; its named easing curves are not rebuilt: the curve is linear.
package androidx.constraintlayout.core.state;

public class Transition {
    public static float d(String easing, float input) {
        return input;
    }
}
