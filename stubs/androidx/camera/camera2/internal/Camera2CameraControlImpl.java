// Stand-in for CameraX's Camera2CameraControlImpl: the members the app's code calls; the library's own work is not rebuilt (no camera here).
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public class Camera2CameraControlImpl {
    /**
     * This stub does nothing, while in CameraX this call pushes the current session config to the
     * camera.
     */
    public void updateSessionConfigSynchronous() {
    }

    public static void h(Camera2CameraControlImpl control, Executor executor, CameraCaptureCallback callback) {
    }

    public static Object g(Camera2CameraControlImpl control, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
