// Stands in for Compose UI's stringResource: resolves the id, with its arguments, through the running app's resources.
package androidx.compose.ui.res;

import android.app.ActivityThread;
import androidx.compose.runtime.Composer;

public final class StringResources_androidKt {
    public static String stringResource(int id, Object[] formatArgs, Composer composer, int changed) {
        // Reads the application's resources and ignores the composer, while Compose reads them
        // from LocalContext.
        return ActivityThread.currentApplication().getResources().getString(id, formatArgs);
    }
}
