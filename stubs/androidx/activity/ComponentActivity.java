// Stand-in for androidx ComponentActivity: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.activity;

public class ComponentActivity {
    public static void c(ComponentActivity activity) {
    }
}
