// Stands in for the UI toolkit's text field label composable: draws nothing, keeps what it was last given.
package app.core;

import androidx.compose.runtime.Composer;

public final class TextFieldLabel {
    public static String label;
    public static Object modifier;
    public static boolean flag;

    public static void content(String label, Object modifier, boolean flag, Composer composer, int changed, int defaults) {
        TextFieldLabel.label = label;
        TextFieldLabel.modifier = modifier;
        TextFieldLabel.flag = flag;
    }
}
