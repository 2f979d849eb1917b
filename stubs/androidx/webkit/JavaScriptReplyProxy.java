// Stand-in for androidx.webkit's JavaScriptReplyProxy.
package androidx.webkit;

public abstract class JavaScriptReplyProxy {
}
