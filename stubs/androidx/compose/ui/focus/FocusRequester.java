// Stand-in for Compose UI's FocusRequester: the call the app's code makes; the library's own work is not rebuilt (no composition here).
package androidx.compose.ui.focus;

public class FocusRequester {
    public void requestFocus() {
    }
}
