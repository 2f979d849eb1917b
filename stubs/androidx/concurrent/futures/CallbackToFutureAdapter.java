// Stand-in for androidx CallbackToFutureAdapter: its completer type, passed on by the app's code.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
    public static final class Completer<T> {
    }
}
