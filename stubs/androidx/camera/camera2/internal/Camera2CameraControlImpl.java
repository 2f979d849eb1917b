// Stand-in for CameraX's Camera2CameraControlImpl (androidx.camera.camera2); the library's own work is not rebuilt.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class Camera2CameraControlImpl {
    public static Object g(Camera2CameraControlImpl control, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
