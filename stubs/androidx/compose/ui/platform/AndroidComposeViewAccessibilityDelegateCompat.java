// Stand-in for Compose UI's AndroidComposeViewAccessibilityDelegateCompat: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.compose.ui.platform;

public class AndroidComposeViewAccessibilityDelegateCompat {
    public static void b(AndroidComposeViewAccessibilityDelegateCompat delegate) {
    }
}
