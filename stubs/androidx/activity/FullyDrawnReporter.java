// Stand-in for androidx FullyDrawnReporter: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.activity;

public class FullyDrawnReporter {
    public static void a(FullyDrawnReporter reporter) {
    }
}
