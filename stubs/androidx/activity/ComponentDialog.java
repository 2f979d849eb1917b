// Stand-in for androidx ComponentDialog: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.activity;

public class ComponentDialog {
    public static void a(ComponentDialog dialog) {
    }
}
