/*
 * Packs a deferred action into a Runnable. The constructor stores a target object and an integer
 * type, and run casts the target to the class that type selects and performs one action on it.
 * Examples include closing a camera device or stream, requesting focus or layout, or passing the
 * target to a static method of its own class. Pairing a type with the right target is up to the
 * caller: a mismatched target fails with ClassCastException only when run executes. Types 27 and
 * 28 and the fallback branch carry app logic for live-update rollback, hiding a fragment, and
 * logging from a web view.
 */
package app.core;

import android.content.SharedPreferences;
import android.hardware.camera2.CameraDevice;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.room.InvalidationTracker;

import com.capacitorjs.plugins.keyboard.KeyboardPlugin;
import com.getcapacitor.Logger;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.braviren.app.MainActivity;

import java.util.stream.Stream;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own case, and every other value treats
     * the target as a WebView.
     */
    public final int type;
    public final Object target;

    /**
     * The argument order is target first, then type, which is the reverse of the field order.
     */
    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AndroidComposeView.b((AndroidComposeView) this.target);
                break;
            case 1:
                AndroidComposeViewAccessibilityDelegateCompat.b((AndroidComposeViewAccessibilityDelegateCompat) this.target);
                break;
            case 2:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) this.target);
                break;
            case 3:
                ((FocusRequester) this.target).requestFocus();
                break;
            case 4:
                Camera2CameraControl.d((Camera2CameraControl) this.target);
                break;
            case 5:
                ((Camera2CameraControlImpl) this.target).updateSessionConfigSynchronous();
                break;
            case 6:
                ((CameraDevice) this.target).close();
                break;
            case 7:
                ((ImageCapture.ScreenFlash) this.target).clear();
                break;
            case 8:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                break;
            case 9:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.target).onConfigureAvailable();
                break;
            case 10:
                Carousel.a((Carousel) this.target);
                break;
            case 11:
                ((CarouselLayoutManager) this.target).requestLayout();
                break;
            case 12:
                ((ExpandableSection) this.target).setExpanded(true);
                break;
            case 13:
                ComponentActivity.c((ComponentActivity) this.target);
                break;
            case 14:
                ComponentDialog.a((ComponentDialog) this.target);
                break;
            case 15:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) this.target);
                break;
            case 16:
                ((SurfaceOutput) this.target).close();
                break;
            case 17:
                DeferrableSurfaces.b((ListenableFuture) this.target);
                break;
            case 18: {
                // Reads whether the dropdown popup is showing right now, pushes that into the
                // state and also keeps it as wasPopupShowing, so both hold the same value
                // afterwards.
                DropdownState dropdownState = (DropdownState) this.target;
                boolean popupShowing = dropdownState.autoCompleteTextView.isPopupShowing();
                dropdownState.setPopupShowing(popupShowing);
                dropdownState.wasPopupShowing = popupShowing;
                break;
            }
            case 19:
                DualSurfaceProcessor.d((DualSurfaceProcessor) this.target);
                break;
            case 20:
                DualSurfaceProcessorNode.a((DualSurfaceProcessorNode) this.target);
                break;
            case 21:
                ((Stream) this.target).close();
                break;
            case 22:
                Fragment.a((Fragment) this.target);
                break;
            case 23:
                FragmentManager.c((FragmentManager) this.target);
                break;
            case 24:
                FullyDrawnReporter.a((FullyDrawnReporter) this.target);
                break;
            case 25:
                InvalidationTracker.a((InvalidationTracker) this.target);
                break;
            case 26:
                KeyboardPlugin.e((KeyboardPlugin) this.target);
                break;
            case 27: {
                LiveUpdateState liveUpdateState = (LiveUpdateState) this.target;
                // Marks the app as not ready first, then records the bundle in use under
                // previousBundleId.
                liveUpdateState.notReady = true;
                String bundleId = liveUpdateState.getCurrentBundleId();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) liveUpdateState.preferences.editor;
                // A null bundle id removes the key instead of storing null. For example, with no
                // current bundle, previousBundleId is cleared.
                if (bundleId == null) {
                    editor.remove("previousBundleId");
                } else {
                    editor.putString("previousBundleId", bundleId);
                }
                // apply commits the edits in memory at once and writes them to disk in the
                // background, so the logging and rollback below do not wait for the disk.
                editor.apply();
                if (bundleId == null) {
                    Logger.debug("LiveUpdate", "App is not ready. Default bundle is already in use.");
                } else {
                    Logger.debug("LiveUpdate", "App is not ready. Rolling back to default bundle.");
                    // Rollback happens only when a non-default bundle was in use. The next bundle
                    // and the current bundle both become "public", in that order.
                    liveUpdateState.setNextBundle("public");
                    liveUpdateState.setCurrentBundle("public");
                }
                break;
            }
            case 28: {
                MainActivity activity = (MainActivity) this.target;
                try {
                    // Each step is guarded: a fragment container, bridge or web view that is null
                    // is skipped. The web view is made visible while the container is hidden.
                    View fragmentContainer = activity.fragmentContainer;
                    if (fragmentContainer != null) {
                        fragmentContainer.setVisibility(View.GONE);
                    }
                    if (activity.getBridge() != null && activity.getBridge().getWebView() != null) {
                        activity.getBridge().getWebView().setVisibility(View.VISIBLE);
                    }
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Fragment fragment = supportFragmentManager.findFragmentByTag("video_analysis");
                    if (fragment != null) {
                        // The FragmentManager queues both remove and popBackStack instead of
                        // running them at once. When no fragment has the tag, only a warning is
                        // logged and the back stack is left alone.
                        supportFragmentManager.beginTransaction().remove(fragment).commit();
                        supportFragmentManager.popBackStack();
                    } else {
                        Log.w("MainActivity", "⚠️ 未找到 Fragment (tag: video_analysis)");
                    }
                } catch (Exception e) {
                    // Any Exception thrown by the steps above is caught, logged and printed here,
                    // so it does not propagate out of run.
                    Log.e("MainActivity", "❌ 隐藏 Fragment 失败", e);
                    e.printStackTrace();
                }
                break;
            }
            default:
                try {
                    ((WebView) this.target).evaluateJavascript("console.log('MainActivity onStop - WebView 保持活跃');", null);
                } catch (Exception e) {
                    Log.w("MainActivity", "evaluateJavascript 失败", e);
                }
                break;
        }
    }
}
