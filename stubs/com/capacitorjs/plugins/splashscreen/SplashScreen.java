// Stand-in for Capacitor's splash screen: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package com.capacitorjs.plugins.splashscreen;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen {
    public static void h(SplashScreen splashScreen, AppCompatActivity activity, SplashScreenSettings settings) {
    }
}
