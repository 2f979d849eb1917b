/*
 * Starts the bridge with two payment plugins and adds a hidden, window-filling frame above the web
 * content to hold the analysis screen. Page script reaches the activity under the name
 * "VideoMotion". Its show call reaches the UI thread as DispatchRunnable2 kind 15, and its hide
 * call as DispatchRunnable kind 28. When the activity stops, DispatchRunnable kind 29 is posted to
 * the bridge WebView.
 */
package com.braviren.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.core.DispatchRunnable;
import app.core.DispatchRunnable2;
import com.braviren.googlebilling.GooglePlayBillingPlugin;
import com.caltatec.plugins.wechatpayment.WechatPaymentPlugin;
import com.getcapacitor.BridgeActivity;

/**
 * The app: the Capacitor bridge over its WebView, with the container the video-analysis screen
 * goes into. The web layer shows and hides that screen through the "VideoMotion" interface.
 */
public class MainActivity extends BridgeActivity {
    public View fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Plugins must be registered before super.onCreate, where BridgeActivity builds the bridge
        // from the registered plugins.
        registerPlugin(GooglePlayBillingPlugin.class);
        registerPlugin(WechatPaymentPlugin.class);
        super.onCreate(savedInstanceState);
        fragmentContainer = new FrameLayout(this);
        fragmentContainer.setId(View.generateViewId());
        fragmentContainer.setVisibility(View.GONE);
        // -1 by -1 is MATCH_PARENT both ways; addContentView stacks the frame over the content
        // already set.
        addContentView(fragmentContainer, new ViewGroup.LayoutParams(-1, -1));
        getBridge().getWebView().addJavascriptInterface(this, "VideoMotion");
    }

    // Called on a WebView thread; the screen changes run on the UI thread.
    @JavascriptInterface
    public void showVideoAnalysis(String deviceModel, String language) {
        runOnUiThread(new DispatchRunnable2(this, deviceModel, language, 15));
    }

    @JavascriptInterface
    public void hideVideoAnalysis() {
        runOnUiThread(new DispatchRunnable(this, 28));
    }

    @Override
    protected void onStop() {
        super.onStop();
        WebView webView = getBridge().getWebView();
        // Any type past 28 is the keep-alive.
        webView.post(new DispatchRunnable(webView, 29));
    }
}
