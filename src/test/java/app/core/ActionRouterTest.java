/*
 * Robolectric tests for ActionRouter, whose behaviour is chosen by the number passed with its
 * target. The first test starts a local JDK HttpServer that records each request's method, headers
 * and gunzipped body. It answers with a gzipped wait hint and picks the status by path. Uploads go
 * through TransportRuntime and TransportBackend, and the test checks codes, wait time, redirect
 * and failures. The second test covers kinds that read payment settings, network type and plain
 * values. The third covers the dropdown accessibility handler and the success and error callbacks.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputType;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.zip.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ActionRouterTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Read timeout 5000; JSON encoders exist only for FormatHolder and BoundingBox, so values of
     * any other class reach fallback.
     */
    static TransportBackend backend(String url, String key, Acceptor fallback) throws Exception {
        return new TransportBackend(new URL(url), key, 5000, new DataEncoder(new EncoderConfig(EncodersTest.objectEncoders(), new HashMap<>(), fallback, true)));
    }

    @Test
    public void uploadRequestPostsGzipJsonAndAnswersByStatus() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 binds a free port; the real one is read back below into base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            Map<String, List<String>> h = x.getRequestHeaders();
            // A record is the method, then the Content-type, Content-encoding and X-goog-api-key
            // header lists (null when absent), then the gunzipped body.
            seen.add(x.getRequestMethod() + h.get("Content-type") + h.get("Content-encoding") + h.get("X-goog-api-key")
                    + new String(new GZIPInputStream(x.getRequestBody()).readAllBytes(), "UTF-8"));
            String path = x.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (OutputStream gz = new GZIPOutputStream(body)) {
                gz.write("{\"nextRequestWaitMillis\":\"1500\"}".getBytes("UTF-8"));
            }
            // Every reply claims gzip and carries a Location, but only a 200 sends the body.
            x.getResponseHeaders().set("Content-Encoding", "gzip");
            x.getResponseHeaders().set("Location", "http://127.0.0.1/elsewhere");
            int code = path.equals("/ok") ? 200 : path.equals("/moved") ? 302 : 500;
            // Length -1 means no body, so 302 and 500 replies carry no wait hint.
            x.sendResponseHeaders(code, code == 200 ? body.size() : -1);
            if (code == 200) x.getResponseBody().write(body.toByteArray());
            x.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            TransportBackend ok = backend(base + "/ok", "key1", null);
            // The runtime schedules DispatchRunnable2 case 8: the backend registered under the request's name uploads the event.
            TransportRuntime runtime = new TransportRuntime(Collections.singletonMap("cct", ok), new SchedulerExecutor(Runnable::run));
            // FormatHolder("png") becomes {"format":"png"}, checked below as the first record.
            runtime.send(new SendRequest("cct"), new TransportOptions(), new EventInternal(new FormatHolder("png")));
            List<String> warnings = new ArrayList<>();
            // Added after the first send, so only the next send's warning is caught.
            TransportRuntime.LOGGER.addHandler(new java.util.logging.Handler() {
                public void publish(java.util.logging.LogRecord r) { warnings.add(r.getMessage()); }
                public void flush() {}
                public void close() {}
            });
            // No backend is named "none": the test expects a warning and no request.
            runtime.send(new SendRequest("none"), new TransportOptions(), new EventInternal(new FormatHolder("lost")));
            assertEquals("[Transport backend 'none' is not registered]", warnings.toString());
            assertEquals("POST[application/json][gzip][key1][{\"format\":\"png\"}]", seen.get(0));
            // Still one record, so the unregistered send never reached the server.
            assertEquals(1, seen.size());

            // Two events go out as one array; an unset BoundingBox encodes as {}.
            BackendResponse r = ok.send(new EventInternal(new FormatHolder("a")), new EventInternal(new BoundingBox()));
            assertEquals(200, r.code);
            // The hint arrives as the string "1500" and is read as the number 1500.
            assertEquals(1500, r.waitMillis);
            assertEquals("POST[application/json][gzip][key1][{\"format\":\"a\"},{}]", seen.get(1));

            // A null key leaves out the header, hence null in the record.
            r = backend(base + "/moved", null, null).send(new EventInternal(new FormatHolder("b")));
            assertEquals(302, r.code);
            // The 302 is returned, not followed; redirect holds the Location value.
            assertEquals(new URL("http://127.0.0.1/elsewhere"), r.redirect);
            assertEquals("POST[application/json][gzip]null[{\"format\":\"b\"}]", seen.get(2));
            // Without events, /fail still answers 500, and send reports that code.
            assertEquals(500, backend(base + "/fail", null, null).send().code);
            // A value no encoder takes reaches the fallback, here one that throws.
            assertEquals(400, backend(base + "/fail", null, AdapterSingleEncoder.INSTANCE).send(new EventInternal(new Object())).code);
        } finally {
            server.stop(0);
        }
        // Binding and then closing a socket leaves a port with nothing listening. The expected 500
        // shows a failed connection comes back as that code rather than as an exception.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        assertEquals(500, backend("http://127.0.0.1:" + closed.getLocalPort() + "/", null, null).send().code);
    }

    @Test
    public void getReadsConfigurationNetworkAndValues() {
        // Clears the cached configuration so the first get finds none.
        PaymentConfiguration.c = null;
        ActionRouter config = new ActionRouter(new ContextHolder(context), 7);
        try {
            // Kind 7 reads the stored configuration; nothing is stored yet, so it throws.
            config.get();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().", e.getMessage());
        }
        // commit writes synchronously, so the next get sees both keys.
        new ConfigurationStore(context).prefs.edit().putString("key_publishable_key", "pk_1").putString("key_account_id", "acct_1").commit();
        PaymentConfiguration read = (PaymentConfiguration) config.get();
        assertEquals("pk_1 acct_1", read.a + " " + read.b);
        // The same instance again: once read, the configuration is reused.
        assertSame(read, config.get());
        // Kinds 10 and 21 wrap the configuration router and return its publishable key.
        assertEquals("pk_1", new ActionRouter(config, 10).get());
        assertEquals("pk_1", new ActionRouter(config, 21).get());
        // Kind 6 returns what the factory makes; kind 3 returns the holder's value.
        assertEquals("made", new ActionRouter((ValueFactory) () -> "made", 6).get());
        assertEquals("held", new ActionRouter(new ValueHolder("held"), 3).get());

        ActionRouter network = new ActionRouter(new NetworkMonitor(context), 11);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("WiFi", network.get());
        // Mobile with subtype 13 reads as "4G".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        assertEquals("4G", network.get());
        // No active network gives null.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(network.get());
    }

    @Test
    public void dropdownSuccessAndErrorCallbacks() {
        DropdownState dropdown = new DropdownState();
        dropdown.autoCompleteTextView = new AutoCompleteTextView(context);
        dropdown.endIconView = new View(context);
        ActionRouter router = new ActionRouter(dropdown, 0);
        // With a text input type, touch exploration on leaves the end icon AUTO; with TYPE_NULL,
        // below, it becomes NO.
        dropdown.autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        router.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, dropdown.endIconView.getImportantForAccessibility());
        dropdown.autoCompleteTextView.setInputType(InputType.TYPE_NULL);
        router.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, dropdown.endIconView.getImportantForAccessibility());
        // Exploration off gives YES, whatever the input type.
        router.onTouchExplorationStateChanged(false);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, dropdown.endIconView.getImportantForAccessibility());

        List<Object> got = new ArrayList<>();
        // Kind 0 with a SuccessCallback passes the value straight to it.
        new ActionRouter((SuccessCallback) got::add, 0).onSuccess("v");
        ActionRouter error = new ActionRouter((ErrorCallback) () -> got.add("error"), 0);
        error.onError(new Exception("boom"));
        error.onError(new Exception());
        assertEquals("[v, error, error]", got.toString());
        // The callback ran for both errors, but only the one with a message is logged, as that
        // message.
        assertEquals(1, ShadowLog.getLogsForTag("OSBARCMLKitHelper").size());
        assertEquals("boom", ShadowLog.getLogsForTag("OSBARCMLKitHelper").get(0).msg);
    }
}
