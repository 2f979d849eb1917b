// Stand-in for Capacitor's splash screen: declares the library callbacks the app's code hands it to; the library's own work is not rebuilt (the splash is not kept on screen).
package com.capacitorjs.plugins.splashscreen;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen {
    public static void h(SplashScreen splashScreen, AppCompatActivity activity, SplashScreenSettings settings) {
    }

    public static boolean i(SplashScreen splashScreen) {
        return false;
    }
}
