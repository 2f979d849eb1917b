// Stand-in for CameraX's AudioSource: its callback type and the library callbacks the app's code hands it to; the library's own work is not rebuilt.
package androidx.camera.video.internal.audio;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public class AudioSource {
    public interface AudioSourceCallback {
    }

    public static void b(AudioSource source, Executor executor, AudioSourceCallback callback) {
    }

    public static Object a(AudioSource source, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
