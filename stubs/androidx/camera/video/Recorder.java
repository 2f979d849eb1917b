// Stand-in for CameraX's Recorder: declares the library callbacks the app's code hands it to; the library's own work is not rebuilt.
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

public class Recorder {
    public static void e(Recorder recorder, SurfaceRequest request, Timebase timebase) {
    }

    public static void m(Recorder recorder, SurfaceRequest.TransformationInfo info) {
    }
}
