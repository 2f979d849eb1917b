// Stand-in for CameraX's SurfaceRequest: the type the app's code passes on, with its transformation info and listener.
package androidx.camera.core;

public class SurfaceRequest {
    public static class TransformationInfo {
    }

    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo info);
    }
}
