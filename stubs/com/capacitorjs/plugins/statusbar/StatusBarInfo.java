// Stand-in for Capacitor's StatusBarInfo.
package com.capacitorjs.plugins.statusbar;

/**
 * No fields here; Capacitor's carries the bar's visibility, style and color.
 */
public class StatusBarInfo {
}
