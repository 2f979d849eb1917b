/*
 * Static helper that tells whether an EditText accepts typed input.
 */
package app.core;

import android.text.InputType;
import android.widget.EditText;

public final class EditTextChecks {
    /** A text view whose input type is TYPE_NULL takes no typing. */
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
