// Stand-in for Room's InvalidationTracker: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.room;

public class InvalidationTracker {
    public static void a(InvalidationTracker tracker) {
    }
}
