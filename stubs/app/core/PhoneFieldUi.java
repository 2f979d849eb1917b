// Stands in for the UI toolkit's phone field composable: draws nothing, keeps what it was last given.
package app.core;

import androidx.compose.runtime.Composer;

public final class PhoneFieldUi {
    public static PhoneNumberState state;
    public static boolean flag;

    public static void content(PhoneNumberState state, boolean flag, Composer composer, int changed) {
        PhoneFieldUi.state = state;
        PhoneFieldUi.flag = flag;
    }
}
