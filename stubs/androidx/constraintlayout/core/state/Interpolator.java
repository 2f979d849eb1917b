// Stand-in for constraintlayout's Interpolator interface.
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float input);
}
