// Stand-in for CameraX's PreviewView; the library's own work (zoom) is not rebuilt: no event is handled.
package androidx.camera.view;

import androidx.camera.view.impl.ZoomGestureDetector;

public class PreviewView {
    public static boolean a(PreviewView view, ZoomGestureDetector.ZoomEvent event) {
        return false;
    }
}
