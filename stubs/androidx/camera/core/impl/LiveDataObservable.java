// Stand-in for CameraX's LiveDataObservable; the library's own work is not rebuilt.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class LiveDataObservable {
    public static Object a(LiveDataObservable observable, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
