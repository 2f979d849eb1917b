// Stand-in for CameraX's DualSurfaceProcessor: declares the library callbacks the app's code hands it to; the library's own work is not rebuilt.
package androidx.camera.core.processing.concurrent;

public class DualSurfaceProcessor {
    public static void a(DualSurfaceProcessor processor, Runnable first, Runnable second) {
    }

    public static void d(DualSurfaceProcessor processor) {
    }
}
