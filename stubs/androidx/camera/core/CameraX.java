// Stand-in for CameraX's CameraX (androidx.camera.core); the library's own work is not rebuilt.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CameraX {
    public static Object d(CallbackToFutureAdapter.Completer completer, CameraX cameraX) {
        return null;
    }
}
