// Stand-in for CameraX's AudioSource; the library's own work is not rebuilt.
package androidx.camera.video.internal.audio;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class AudioSource {
    public static Object a(AudioSource source, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
