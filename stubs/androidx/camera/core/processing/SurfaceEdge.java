// Stand-in for CameraX's SurfaceEdge: the type the app's code passes on.
package androidx.camera.core.processing;

public class SurfaceEdge {
}
