// Stand-in for CameraX's AudioSource: its callback type and the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.camera.video.internal.audio;

import java.util.concurrent.Executor;

public class AudioSource {
    public interface AudioSourceCallback {
    }

    public static void b(AudioSource source, Executor executor, AudioSourceCallback callback) {
    }
}
