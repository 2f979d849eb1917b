// Stand-in for CameraX's Camera2CameraControl: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.camera.camera2.interop;

public class Camera2CameraControl {
    public static void d(Camera2CameraControl control) {
    }
}
