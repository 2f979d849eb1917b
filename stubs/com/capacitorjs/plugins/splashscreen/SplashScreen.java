// Stand-in for Capacitor's SplashScreen; its own work is not rebuilt: the splash is not kept on screen.
package com.capacitorjs.plugins.splashscreen;

public class SplashScreen {
    public static boolean i(SplashScreen splashScreen) {
        return false;
    }
}
