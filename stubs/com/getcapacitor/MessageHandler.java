// Stand-in for Capacitor's MessageHandler; the bridge's message handling is not rebuilt.
package com.getcapacitor;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;

public class MessageHandler {
    public static void a(MessageHandler handler, WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
    }
}
