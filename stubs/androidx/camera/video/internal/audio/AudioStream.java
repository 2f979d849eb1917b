// Stand-in for CameraX's AudioStream: its callback type, passed on by the app's code.
package androidx.camera.video.internal.audio;

public interface AudioStream {
    interface AudioStreamCallback {
    }
}
