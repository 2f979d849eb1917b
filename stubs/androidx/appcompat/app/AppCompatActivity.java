// Stand-in for androidx AppCompatActivity: the platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    /** The platform's fragment manager, under androidx's name. */
    public FragmentManager getSupportFragmentManager() {
        // Makes a new wrapper on every call, while androidx returns the same instance.
        return new FragmentManager(getFragmentManager());
    }
}
