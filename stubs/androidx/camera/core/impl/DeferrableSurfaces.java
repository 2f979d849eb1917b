// Stand-in for CameraX's DeferrableSurfaces: declares the library callback the app's code hands a future to; the library's own work is not rebuilt.
package androidx.camera.core.impl;

import com.google.common.util.concurrent.ListenableFuture;

public final class DeferrableSurfaces {
    public static void b(ListenableFuture future) {
    }
}
