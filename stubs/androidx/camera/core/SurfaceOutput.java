// Stand-in for CameraX's SurfaceOutput: an output surface that can be closed.
package androidx.camera.core;

public interface SurfaceOutput {
    void close();
}
