// Stand-in for CameraX's CameraRepository; the library's own work is not rebuilt.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CameraRepository {
    public static Object b(CameraRepository repository, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
