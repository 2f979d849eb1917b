// Stand-in for CameraX's ZoomGestureDetector (its listener and event).
package androidx.camera.view.impl;

public class ZoomGestureDetector {
    public static class ZoomEvent {
    }

    public interface OnZoomGestureListener {
        boolean onZoomEvent(ZoomEvent event);
    }
}
