// Stand-in for CameraX's SurfaceRequest: the type the app's code passes on.
package androidx.camera.core;

public class SurfaceRequest {
}
