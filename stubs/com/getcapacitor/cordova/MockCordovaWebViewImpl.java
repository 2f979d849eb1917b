// Stand-in for Capacitor's Cordova web view: declares the library callback the app's code hands a script to; the library's own work is not rebuilt.
package com.getcapacitor.cordova;

import android.webkit.ValueCallback;

public class MockCordovaWebViewImpl {
    public static void a(MockCordovaWebViewImpl webView, String script, ValueCallback callback) {
    }
}
