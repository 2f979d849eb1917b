// Stand-in for CameraX's BufferedAudioStream: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.camera.video.internal.audio;

import java.util.concurrent.Executor;

public class BufferedAudioStream {
    public static void e(BufferedAudioStream stream, AudioStream.AudioStreamCallback callback, Executor executor) {
    }
}
