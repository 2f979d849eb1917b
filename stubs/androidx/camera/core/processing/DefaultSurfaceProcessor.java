// Stand-in for CameraX's DefaultSurfaceProcessor: declares the library callbacks the app's code hands it to; the library's own work is not rebuilt.
package androidx.camera.core.processing;

public class DefaultSurfaceProcessor {
    public static void c(DefaultSurfaceProcessor processor) {
    }

    public static void m(DefaultSurfaceProcessor processor, Runnable first, Runnable second) {
    }
}
