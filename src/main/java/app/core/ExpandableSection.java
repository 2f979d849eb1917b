/*
 * Keeps the flag and the content view's visibility in step. content must be set before setExpanded
 * is called, and GONE frees the view's layout space.
 */
package app.core;

import android.view.View;

/**
 * A section whose content view shows only while it is expanded.
 */
public class ExpandableSection {
    public View content;
    public boolean expanded;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        content.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
