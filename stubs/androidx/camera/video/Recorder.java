// Stand-in for CameraX's Recorder; the library's own work is not rebuilt.
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

public class Recorder {
    public static void m(Recorder recorder, SurfaceRequest.TransformationInfo info) {
    }
}
