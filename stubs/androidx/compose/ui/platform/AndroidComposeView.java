// Stand-in for Compose UI's AndroidComposeView: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.compose.ui.platform;

public class AndroidComposeView {
    public static void b(AndroidComposeView view) {
    }
}
