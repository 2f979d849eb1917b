// Stand-in for CameraX's ImageCapture: its screen flash and capture callback types, and the library callback; the library's own work is not rebuilt.
package androidx.camera.core;

import java.util.concurrent.Executor;

public class ImageCapture {
    public interface ScreenFlash {
        void clear();
    }

    public abstract static class OnImageCapturedCallback {
    }

    public static void d(ImageCapture capture, Executor executor, OnImageCapturedCallback callback) {
    }
}
