// Stand-in for androidx Fragment: the platform's android.app.Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    /** A library callback the app's code hands a fragment to; the library's own work is not rebuilt. */
    public static void a(Fragment fragment) {
    }
}
