/*
 * Adapts one object to many callback interfaces: each override casts the constructor's target to
 * the type that callback needs and forwards the call, mostly to a static helper. Only the
 * interface matching the target's type works; calling any other override fails the cast with
 * ClassCastException. mode picks the branch in attachCompleter and in the no-argument get, and so
 * also decides what type target must be there. Most overrides only forward the call. The
 * no-argument get rebuilds a cached payment configuration or classifies the active network, and
 * uploadRequest posts a gzipped JSON batch and turns the HTTP outcome into a BackendResponse.
 */
package app.core

import android.hardware.camera2.CameraCharacteristics
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import android.webkit.WebView

import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.camera.video.Recorder
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.camera.view.RotationProvider
import androidx.camera.view.impl.ZoomGestureDetector
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.splashscreen.SplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.a
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewmodel.compose.d as savedStateHandleSaverD
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat

import com.capacitorjs.plugins.statusbar.StatusBar
import com.capacitorjs.plugins.statusbar.StatusBarInfo
import com.capacitorjs.plugins.statusbar.StatusBarPlugin
import com.getcapacitor.MessageHandler
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.b

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * target is cast in every override except getValue, which passes it on as is; mode is read only by
 * attachCompleter and the no-argument get.
 */
class ActionRouter(
    val target: Any?,
    val mode: Int
) : CallbackToFutureAdapter.Resolver<Any?>, CameraCharacteristicsProvider,
    RotationProvider.Listener, ValueProvider, RequestUploader,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, FragmentResultListener,
    ImageAnalysis.Analyzer, ResolutionFilter,
    InputConnectionCompat.OnCommitContentListener, WebViewCompat.WebMessageListener, SuccessListener, ErrorListener,
    ZoomGestureDetector.OnZoomGestureListener, SurfaceRequest.TransformationInfoListener,
    ReadOnlyProperty<Any?, Any?>, SplashScreen.KeepOnScreenCondition,
    StatusBar.ChangeListener, CompleteListener, Interpolator {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Modes 0, 1, 4 and 5 each expect their own target type; any other value, 2 and 3
        // included, takes the LiveDataObservable branch.
        return when (mode) {
            0 -> AudioSource.a(target as AudioSource, completer)
            1 -> Camera2CameraControlImpl.g(target as Camera2CameraControlImpl, completer)
            4 -> CameraRepository.b(target as CameraRepository, completer)
            // This branch passes the completer first and target second, the reverse of the other
            // branches.
            5 -> CameraX.d(completer, target as CameraX)
            else -> LiveDataObservable.a(target as LiveDataObservable, completer)
        }
    }

    /**
     * target must be a CameraCharacteristicsCompat; the lookup returns whatever it gives for the
     * key, null included.
     */
    override fun <T> get(key: CameraCharacteristics.Key<T>): T? {
        return (target as CameraCharacteristicsCompat).get(key)
    }

    override fun onRotationChanged(rotation: Int) {
        CameraController.b(target as CameraController, rotation)
    }

    /**
     * target must be a CompletableDeferred, which is passed together with the finished Task.
     */
    override fun onComplete(task: Task<Any?>) {
        b(target as CompletableDeferred<Any?>, task)
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val controller = target as DropdownState
        val autoCompleteTextView = controller.autoCompleteTextView
        // A missing text view or an editable one leaves the end icon untouched; only a
        // non-editable dropdown has its accessibility importance switched.
        if (autoCompleteTextView == null || EditTextChecks.isEditable(autoCompleteTextView)) return
        
        // While touch exploration is on, the end icon is hidden from accessibility services.
        val importance = if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
        ViewCompat.setImportantForAccessibility(controller.endIconView, importance)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // target must be a two-argument function taking the request key and result bundle.
        a(target as Function2<String, Bundle, Unit>, requestKey, result)
    }

    override fun analyze(image: ImageProxy) {
        ImageAnalysis.c(target as ImageAnalysis.Analyzer, image)
    }

    override fun filter(supportedSizes: List<Size>, rotationDegrees: Int): List<Size> {
        // Here target is a Size, handed with the supported sizes and rotation to ImageAnalysis.d,
        // whose list is returned unchanged.
        val resolutionArea = target as Size
        return ImageAnalysis.d(resolutionArea, supportedSizes, rotationDegrees)
    }

    override fun get(): Any? {
        // Modes 6, 10, 7, 21 and 11 have their own branches; every other mode reads value from a
        // ValueHolder and casts it to String.
        when (mode) {
            6 -> {
                return (target as ValueFactory).invoke() as String
            }
            10 -> {
                // Modes 10 and 21 behave the same: they take a PaymentConfiguration from another
                // ValueProvider and return its a field.
                return ((target as ValueProvider).get() as PaymentConfiguration).a
            }
            7 -> {
                val context = (target as ContextHolder).context
                // The static c is checked first; only while it is null is a configuration rebuilt
                // from stored preferences and written back to c, so later calls skip the
                // preferences.
                var paymentConfig = PaymentConfiguration.c
                if (paymentConfig == null) {
                    val store = ConfigurationStore(context)
                    // A missing publishable key makes this branch throw IllegalStateException; a
                    // missing account id is allowed and passed on as null.
                    val publishableKey = store.prefs.getString("key_publishable_key", null)
                    paymentConfig = if (publishableKey != null) {
                        PaymentConfiguration(publishableKey, store.prefs.getString("key_account_id", null))
                    } else null ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    PaymentConfiguration.c = paymentConfig
                }
                return paymentConfig
            }
            21 -> {
                return ((target as ValueProvider).get() as PaymentConfiguration).a
            }
            11 -> {
                val connectivityManager = (target as NetworkMonitor).connectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                // With no active network, or one that is not connected, the result is null rather
                // than a NetworkType value.
                if (activeNetwork == null || !activeNetwork.isConnected) return null
                
                // Subtypes are TelephonyManager NETWORK_TYPE codes, and any code not listed,
                // including 0, maps to Unknown.
                val networkType = when (activeNetwork.type) {
                    // For example, a mobile network with subtype 13 gives Mobile4G, subtype 20
                    // gives Mobile5G and subtype 0 gives Unknown.
                    ConnectivityManager.TYPE_MOBILE -> when (activeNetwork.subtype) {
                        1, 2, 4, 7, 11, 16 -> NetworkType.Mobile2G
                        3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> NetworkType.Mobile3G
                        13, 18, 19 -> NetworkType.Mobile4G
                        20 -> NetworkType.Mobile5G
                        else -> NetworkType.Unknown
                    }
                    // Any network type other than mobile or Wi-Fi, such as Ethernet, falls to
                    // Unknown.
                    ConnectivityManager.TYPE_WIFI -> NetworkType.WiFi
                    else -> NetworkType.Unknown
                }
                // Callers receive the enum's value field, not the enum constant.
                return networkType.value
            }
            else -> return (target as ValueHolder).value as String
        }
    }

    override fun getInterpolation(input: Float): Float {
        // Here target is a String, passed with the progress input to Transition.d.
        return Transition.d(target as String, input)
    }

    override fun onZoomEvent(event: ZoomGestureDetector.ZoomEvent): Boolean {
        return PreviewView.a(target as PreviewView, event)
    }

    override fun onPostMessage(view: WebView, message: WebMessageCompat, sourceOrigin: Uri, isMainFrame: Boolean, reply: JavaScriptReplyProxy) {
        MessageHandler.a(target as MessageHandler, view, message, sourceOrigin, isMainFrame, reply)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        Recorder.m(target as Recorder, info)
    }

    override fun shouldKeepOnScreen(): Boolean {
        // target must be the Capacitor SplashScreen plugin, not the androidx SplashScreen of the
        // interface.
        return com.capacitorjs.plugins.splashscreen.SplashScreen.i(target as com.capacitorjs.plugins.splashscreen.SplashScreen)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // target, thisRef and property are all passed through without a cast.
        return savedStateHandleSaverD(target, thisRef, property)
    }

    override fun onChange(statusBarColor: String, info: StatusBarInfo) {
        StatusBarPlugin.h(target as StatusBarPlugin, statusBarColor, info)
    }

    override fun onSuccess(value: Any?) {
        val onSuccess = target as SuccessCallback
        onSuccess.invoke(value)
    }

    override fun onError(exception: Exception) {
        val onError = target as ErrorCallback
        val message = exception.message
        // An exception with no message is not logged, but the callback still runs; the callback
        // never receives the exception itself.
        if (message != null) {
            Log.e("OSBARCMLKitHelper", message)
        }
        onError.invoke()
    }

    /**
     * Posts one batch synchronously. Connection and encoding failures while sending become
     * responses with code 500 or 400; any status the server returns is passed back as received.
     */
    override fun uploadRequest(request: Any?): BackendResponse {
        val req = request as BackendRequest
        val owner = target as TransportBackend

        val url = req.url
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", Log.INFO)) {
            String.format("Making request to: %s", url)
        }

        val httpConnection = req.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the owning
        // TransportBackend.
        httpConnection.connectTimeout = 30000
        httpConnection.readTimeout = owner.readTimeout
        httpConnection.doOutput = true
        // Redirects are not followed here; 301, 302 and 307 are returned with their Location URL
        // instead.
        httpConnection.instanceFollowRedirects = false
        httpConnection.requestMethod = "POST"
        httpConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        // The body is gzip-compressed below, so gzip is declared for the request; Accept-Encoding
        // allows a gzipped reply, which the 200 branch unwraps.
        httpConnection.setRequestProperty("Content-Encoding", "gzip")
        httpConnection.setRequestProperty("Content-Type", "application/json")
        httpConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is added only when the request carries a key.
        req.apiKey?.let {
            httpConnection.setRequestProperty("X-Goog-Api-Key", it)
        }

        try {
            // Both streams are closed by use, and closing the GZIPOutputStream writes the gzip
            // trailer, so the body is complete before the response code is read.
            httpConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzip ->
                    val dataEncoder = owner.dataEncoder
                    val eventsPb = req.body

                    val writer = BufferedWriter(OutputStreamWriter(gzip))
                    val config = dataEncoder.config as EncoderConfig
                    // The JSON encoder takes its encoders and null handling from the owner's
                    // configuration and writes straight into the gzip stream.
                    val encoder = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    encoder.encode(eventsPb)
                    encoder.finish()
                    // The BufferedWriter is never closed, so this flush is what moves its buffered
                    // JSON into the gzip stream before that stream closes.
                    encoder.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are caught before their superclass
            // IOException, so an unreachable or unknown host gives 500 while other write failures
            // give 400.
            TransportLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: RequestEncodingException) {
            TransportLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }

        // This read is outside the try, so an IOException raised here reaches the caller instead
        // of becoming a 500 or 400 response.
        val responseCode = httpConnection.responseCode
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", Log.INFO)) {
            String.format("Status Code: %d", responseCode)
        }

        val contentType = httpConnection.getHeaderField("Content-Type")
        TransportLogger.debug(contentType, "CctTransportBackend", "Content-Type: %s")

        val contentEncoding = httpConnection.getHeaderField("Content-Encoding")
        TransportLogger.debug(contentEncoding, "CctTransportBackend", "Content-Encoding: %s")

        // Any status not listed below, including server 4xx and 5xx codes, returns just the code
        // with no URL and a zero wait.
        return when (responseCode) {
            200 -> {
                // Only a 200 body is read: it is unwrapped only when the server reports gzip, then
                // parsed, and its nextRequestWaitMillis becomes the response's wait.
                val logResponse = httpConnection.inputStream.use { inputStream ->
                    val responseStream = if ("gzip" == httpConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }

                    responseStream.use {
                        val reader = BufferedReader(InputStreamReader(it))
                        LogResponse.parse(reader)
                    }
                }
                BackendResponse(responseCode, null, logResponse.nextRequestWaitMillis)
            }
            // 302, 301 and 307 each return the Location header as a URL with zero wait; a missing
            // or malformed header makes the URL constructor throw.
            302 -> {
                val locationHeader = httpConnection.getHeaderField("Location")
                BackendResponse(responseCode, URL(locationHeader), 0L)
            }
            301 -> {
                val locationHeader = httpConnection.getHeaderField("Location")
                BackendResponse(responseCode, URL(locationHeader), 0L)
            }
            307 -> {
                val locationHeader = httpConnection.getHeaderField("Location")
                BackendResponse(responseCode, URL(locationHeader), 0L)
            }
            else -> BackendResponse(responseCode, null, 0L)
        }
    }
}
