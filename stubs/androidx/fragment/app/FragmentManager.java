// Stand-in for androidx FragmentManager: wraps the platform's android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentByTag(String tag) {
        // A platform fragment of another class makes this cast throw.
        return (Fragment) manager.findFragmentByTag(tag);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /** Queued, as the platform does. */
    public void popBackStack() {
        manager.popBackStack();
    }

    /** A library callback the app's code hands a manager to; the library's own work is not rebuilt. */
    public static void c(FragmentManager manager) {
    }
}
