// Stand-in for androidx.webkit's WebMessageCompat.
package androidx.webkit;

public class WebMessageCompat {
}
