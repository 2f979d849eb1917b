// Stand-in for Capacitor's SplashScreenSettings: the type the app's code passes on.
package com.capacitorjs.plugins.splashscreen;

/**
 * Empty here, while Capacitor's class holds the splash screen's settings.
 */
public class SplashScreenSettings {
}
