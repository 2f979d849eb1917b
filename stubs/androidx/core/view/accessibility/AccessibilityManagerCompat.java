// Stand-in for androidx.core's AccessibilityManagerCompat (its TouchExplorationStateChangeListener).
package androidx.core.view.accessibility;

public final class AccessibilityManagerCompat {
    public interface TouchExplorationStateChangeListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }
}
