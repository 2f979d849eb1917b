// Stand-in for CameraX's VideoCapture: declares the library callback the app's code hands values to; the library's own work is not rebuilt.
package androidx.camera.video;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoCapture {
    public static void e(AtomicBoolean flag, SessionConfig.Builder builder, CameraCaptureCallback callback) {
    }
}
