// Stand-in for CameraX's SurfaceProcessorNode: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.camera.core.processing;

import java.util.Map;

public class SurfaceProcessorNode {
    public static void a(SurfaceProcessorNode node, SurfaceEdge edge, Map.Entry entry) {
    }
}
