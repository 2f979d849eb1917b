// Stand-in for ConstraintLayout's Carousel: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package androidx.constraintlayout.helper.widget;

public class Carousel {
    public static void a(Carousel carousel) {
    }
}
