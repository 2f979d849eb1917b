// Stand-in for Material's CarouselLayoutManager: the call the app's code makes; the library's own work is not rebuilt (no RecyclerView here).
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    /**
     * Does nothing here; Material's asks its RecyclerView to lay out again.
     */
    public void requestLayout() {
    }
}
