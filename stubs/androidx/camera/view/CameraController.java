// Stand-in for CameraX's CameraController; the library's own work is not rebuilt.
package androidx.camera.view;

public class CameraController {
    public static void b(CameraController controller, int rotation) {
    }
}
