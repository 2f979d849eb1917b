// Stand-in for Compose UI's AndroidContentCaptureManager: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.compose.ui.contentcapture;

public class AndroidContentCaptureManager {
    public static void a(AndroidContentCaptureManager manager) {
    }
}
