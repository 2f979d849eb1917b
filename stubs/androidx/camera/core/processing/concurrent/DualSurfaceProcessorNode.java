// Stand-in for CameraX's DualSurfaceProcessorNode: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.camera.core.processing.concurrent;

public class DualSurfaceProcessorNode {
    public static void a(DualSurfaceProcessorNode node) {
    }
}
