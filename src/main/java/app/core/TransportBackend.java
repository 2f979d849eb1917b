/*
 * Describes one upload endpoint: a URL, an optional API key, a read timeout and the encoder for
 * payloads. send collects each event's payload into one list, in argument order. It hands that
 * list, with the URL and key, to ActionRouter kind 0 built on this backend, and returns that
 * call's BackendResponse unchanged. With no events the body list is empty.
 */
package app.core;

import java.net.URL;
import java.util.ArrayList;

/**
 * A backend that uploads events as gzip JSON to its URL (a setting), with its API key when it
 * has one.
 */
public final class TransportBackend implements BackendEventEncoder {
    public final URL url;
    public final String apiKey;
    public final int readTimeout;
    public final DataEncoder dataEncoder;

    public TransportBackend(URL url, String apiKey, int readTimeout, DataEncoder dataEncoder) {
        this.url = url;
        this.apiKey = apiKey;
        this.readTimeout = readTimeout;
        this.dataEncoder = dataEncoder;
    }

    @Override
    public EventInternal decorate(EventInternal event) {
        // This backend adds nothing to an event.
        return event;
    }

    /** Uploads the events' payloads, as one JSON array, in one request. */
    public BackendResponse send(EventInternal... events) {
        ArrayList<Object> body = new ArrayList<>();
        for (EventInternal event : events) {
            body.add(event.payload);
        }
        return new ActionRouter(this, 0).uploadRequest(new BackendRequest(url, apiKey, body));
    }
}
