// Stand-in for CameraX's RotationProvider (its Listener).
package androidx.camera.view;

public class RotationProvider {
    public interface Listener {
        void onRotationChanged(int rotation);
    }
}
