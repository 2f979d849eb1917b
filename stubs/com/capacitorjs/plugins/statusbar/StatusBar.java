// Stand-in for Capacitor's StatusBar plugin helper (its ChangeListener).
package com.capacitorjs.plugins.statusbar;

public class StatusBar {
    public interface ChangeListener {
        void onChange(String statusBarColor, StatusBarInfo info);
    }
}
