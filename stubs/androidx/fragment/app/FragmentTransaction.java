// Stand-in for androidx FragmentTransaction: wraps the platform's android.app.FragmentTransaction.
package androidx.fragment.app;

public class FragmentTransaction {
    /**
     * Every call goes to this platform transaction, so fragments run under the platform's
     * FragmentManager rather than androidx's.
     */
    private final android.app.FragmentTransaction transaction;

    public FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** Queued on the manager, as the platform does. */
    public int commit() {
        return transaction.commit();
    }
}
