/*
 * Bundles three values and a case index into one Runnable, so many different deferred calls share
 * a single class. The constructors only store the values. run switches on caseIndex, casts target,
 * payload and argument to the types the chosen branch expects, and passes them to a static helper
 * of that class. Branches 8 and 15 hold their logic inline: one hands an event to a registered
 * transport backend, and the other swaps the web view for a video analysis fragment. Values that
 * don't match the given index make run fail with ClassCastException.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.room.QueryInterceptorDatabase;

import com.capacitorjs.community.plugins.bluetoothle.Device;
import com.capacitorjs.plugins.camera.CameraPlugin;
import com.capacitorjs.plugins.splashscreen.SplashScreen;
import com.capacitorjs.plugins.splashscreen.SplashScreenSettings;
import com.capacitorjs.plugins.statusbar.StatusBarPlugin;
import com.getcapacitor.Bridge;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.community.database.sqlite.CapacitorSQLitePlugin;
import com.getcapacitor.cordova.MockCordovaWebViewImpl;
import com.braviren.app.MainActivity;
import com.caltatec.plugins.alipaypayment.AlipayPaymentPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Each field's type is fixed only by the branch that reads it, so the same slot may hold a
     * PluginCall, an Executor or a String depending on caseIndex.
     */
    public final Object payload;
    public final Object target;
    public final Object argument;
    /**
     * Selects the branch in run. Values 0 to 22 have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int caseIndex;

    /**
     * The call is stored in payload and the value in argument, so branches 0, 5, 6, 7 and 21 read
     * the PluginCall from payload even where the helper takes it last.
     */
    public DispatchRunnable2(Plugin plugin, Object value, PluginCall call, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = plugin;
        this.argument = value;
        this.payload = call;
    }

    /**
     * General form: the caller must choose a caseIndex that agrees with the runtime types of the
     * three values.
     */
    public DispatchRunnable2(Object target, Object payload, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Fixes caseIndex to 8 so run takes the transport branch, with the request as payload and the
     * event as argument.
     */
    public DispatchRunnable2(TransportRuntime target, SendRequest payload, TransportOptions options, EventInternal argument) {
        this.caseIndex = 8;
        this.target = target;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public void run() {
        // The fields are copied to locals once, so every branch casts from the same three values.
        Object payload = this.payload;
        Object target = this.target;
        Object argument = this.argument;
        switch(this.caseIndex) {
            case 0: {
                AlipayPaymentPlugin.c(((AlipayPaymentPlugin)target), ((PluginCall)payload), ((Map)argument));
                return;
            }
            case 1: {
                AudioSource.b(((AudioSource)target), ((Executor)payload), ((AudioSource.AudioSourceCallback)argument));
                return;
            }
            case 2: {
                Bridge.e(((Bridge)target), ((String)payload), ((ValueCallback)argument));
                return;
            }
            case 3: {
                BufferedAudioStream.e(((BufferedAudioStream)target), ((AudioStream.AudioStreamCallback)payload), ((Executor)argument));
                return;
            }
            case 4: {
                Camera2CameraControlImpl.h(((Camera2CameraControlImpl)target), ((Executor)payload), ((CameraCaptureCallback)argument));
                return;
            }
            case 5: {
                CameraPlugin.c(((CameraPlugin)target), ((PluginCall)payload), ((List)argument));
                return;
            }
            case 6: {
                // This helper expects the exception before the call, so the casts read argument
                // first and payload second.
                CapacitorSQLitePlugin.e(((CapacitorSQLitePlugin)target), ((Exception)argument), ((PluginCall)payload));
                return;
            }
            case 7: {
                CapacitorSQLitePlugin.f(((CapacitorSQLitePlugin)target), ((String)argument), ((PluginCall)payload));
                return;
            }
            case 8: {
                SendRequest request = (SendRequest)payload;
                String backendName = request.backendName;
                EventInternal event = (EventInternal)argument;
                TransportRuntime runtime = (TransportRuntime)target;
                // getClass acts as a null check: a null runtime throws NullPointerException
                // outside the try, before the logger or registry is touched.
                runtime.getClass();
                Logger logger = TransportRuntime.LOGGER;
                try {
                    // Lookup, decoration and scheduling share one try, so any exception they raise
                    // is logged by its message and run returns normally.
                    BackendEventEncoder backend = runtime.backendRegistry.get(backendName);
                    // An unregistered name such as "x" logs "Transport backend 'x' is not
                    // registered", and nothing is scheduled for this event.
                    if(backend == null) {
                        String message = "Transport backend \'" + backendName + "\' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    }
                    else {
                        // The backend decorates the event before it is wrapped, so the SendTask
                        // carries the decorated event rather than the one passed in.
                        EventInternal decorated = backend.decorate(event);
                        SendTask task = new SendTask(runtime, request, decorated, 0);
                        // The task holds the runtime, the original request and the decorated
                        // event.
                        runtime.scheduler.schedule(task);
                    }
                }
                catch(Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                }

                return;
            }
            case 9: {
                DefaultSurfaceProcessor.m(((DefaultSurfaceProcessor)target), ((Runnable)payload), ((Runnable)argument));
                return;
            }
            case 10: {
                Device.a(((Device)target), ((String)payload), ((String)argument));
                return;
            }
            case 11: {
                DualSurfaceProcessor.a(((DualSurfaceProcessor)target), ((Runnable)payload), ((Runnable)argument));
                return;
            }
            case 12: {
                EncoderImpl.o(((EncoderImpl)target), ((ArrayList)payload), ((Runnable)argument));
                return;
            }
            case 13: {
                ImageCapture.d(((ImageCapture)target), ((Executor)payload), ((ImageCapture.OnImageCapturedCallback)argument));
                return;
            }
            case 14: {
                InternalImageProcessor.b(((InternalImageProcessor)target), ((ImageProcessor.Request)payload), ((CallbackToFutureAdapter.Completer)argument));
                return;
            }
            case 15: {
                // Payload and argument are read as the device model and the language, then passed
                // to the fragment under device_model and language.
                MainActivity activity = (MainActivity)target;
                String deviceModel = (String)payload;
                String language = (String)argument;
                // A null activity throws NullPointerException here, outside the try, so that error
                // is not wrapped.
                activity.getClass();
                try {
                    View view = activity.fragmentContainer;
                    // The web view below is hidden, so only the video container stays shown.
                    if(view != null) {
                        view.setVisibility(View.VISIBLE);
                    }

                    if(activity.getBridge() != null && activity.getBridge().getWebView() != null) {
                        activity.getBridge().getWebView().setVisibility(View.GONE);
                    }

                    // The fragment class is loaded by name, so a missing class or a failed
                    // instantiation lands in the catch below.
                    Fragment fragment = (Fragment)Class.forName("com.braviren.videomotion.VideoMotionAnalysisFragment").newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("device_model", deviceModel);
                    bundle.putString("language", language);
                    fragment.setArguments(bundle);
                    // Replace and back-stack entry share one tag, so a back press pops this
                    // fragment as a single step. With no container it goes into the content frame.
                    activity.getSupportFragmentManager().beginTransaction().replace(view != null ? view.getId() : android.R.id.content, fragment, "video_analysis").addToBackStack("video_analysis").commit();
                    // Returning after commit means this branch never falls through to case 16; the
                    // catch is its only other exit.
                    return;
                }
                catch(Exception e) {
                    // Any failure is logged with its stack trace and then rethrown as a
                    // RuntimeException with the original as cause, so it propagates out of run.
                    Log.e("MainActivity", "\u663e\u793a Fragment \u5931\u8d25", e);
                    throw new RuntimeException(Messages.appendMessage(e, new StringBuilder("\u663e\u793a\u89c6\u9891\u5206\u6790 Fragment \u5931\u8d25: ")), e);
                }
            }
            case 16: {
                MockCordovaWebViewImpl.a(((MockCordovaWebViewImpl)target), ((String)payload), ((ValueCallback)argument));
                return;
            }
            case 17: {
                QueryInterceptorDatabase.g(((QueryInterceptorDatabase)target), ((String)payload), ((Object[])argument));
                return;
            }
            case 18: {
                QueryInterceptorDatabase.d(((QueryInterceptorDatabase)target), ((String)payload), ((List)argument));
                return;
            }
            case 19: {
                Recorder.e(((Recorder)target), ((SurfaceRequest)payload), ((Timebase)argument));
                return;
            }
            case 20: {
                SplashScreen.h(((SplashScreen)target), ((AppCompatActivity)payload), ((SplashScreenSettings)argument));
                return;
            }
            case 21: {
                // As in case 6, the call is passed last even though it is stored in payload.
                StatusBarPlugin.g(((StatusBarPlugin)target), ((Boolean)argument), ((PluginCall)payload));
                return;
            }
            case 22: {
                SurfaceProcessorNode.a(((SurfaceProcessorNode)target), ((SurfaceEdge)payload), ((Map.Entry)argument));
                return;
            }
            default: {
                // Unlike the other branches, target here is an AtomicBoolean rather than the
                // object that owns the helper.
                VideoCapture.e(((AtomicBoolean)target), ((SessionConfig.Builder)payload), ((CameraCaptureCallback)argument));
            }
        }
    }
}
