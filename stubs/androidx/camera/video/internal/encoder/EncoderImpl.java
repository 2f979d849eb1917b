// Stand-in for CameraX's EncoderImpl: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.camera.video.internal.encoder;

import java.util.ArrayList;

public class EncoderImpl {
    public static void o(EncoderImpl encoder, ArrayList list, Runnable runnable) {
    }
}
