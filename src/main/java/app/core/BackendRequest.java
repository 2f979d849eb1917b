/*
 * Immutable description of one upload: the target URL, an API key that may be absent, and the body
 * object to encode.
 */
package app.core;

import java.net.URL;

/**
 * One upload: where it goes, the API key when there is one, and the body to encode.
 */
public final class BackendRequest {
    public final URL url;
    public final String apiKey;
    public final Object body;

    public BackendRequest(URL url, String apiKey, Object body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}
