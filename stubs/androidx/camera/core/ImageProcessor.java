// Stand-in for CameraX's ImageProcessor: its request type, passed on by the app's code.
package androidx.camera.core;

public interface ImageProcessor {
    interface Request {
    }
}
