// Stand-in for androidx.concurrent's CallbackToFutureAdapter (Resolver and Completer), passed on by the app's code.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
    /**
     * Unlike androidx, this Completer has no set, setException or setCancelled.
     */
    public static final class Completer<T> {
    }

    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }
}
