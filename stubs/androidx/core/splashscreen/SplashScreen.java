// Stand-in for androidx.core.splashscreen's SplashScreen (its KeepOnScreenCondition).
package androidx.core.splashscreen;

public final class SplashScreen {
    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }
}
