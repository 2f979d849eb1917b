/*
 * Tracks whether a dropdown's popup is showing and mirrors that state on the end icon.
 */
package app.core;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * A dropdown's text view and end icon, with whether its popup was showing when last checked.
 */
public class DropdownState {
    public AutoCompleteTextView autoCompleteTextView;
    public View endIconView;
    public boolean wasPopupShowing;

    /**
     * The end icon turns (activated) while the popup shows; called before wasPopupShowing is
     * updated, so only a change of state touches it.
     */
    public void setPopupShowing(boolean showing) {
        // Example: with wasPopupShowing false, showing true activates the icon; a second call with
        // true changes nothing.
        if (showing != wasPopupShowing) {
            endIconView.setActivated(showing);
        }
    }
}
