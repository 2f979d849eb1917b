/*
 * Immutable upload outcome; its three final fields are set once by the constructor and never
 * change.
 */
package app.core;

import java.net.URL;

/**
 * An upload's answer: status code, the redirect (301, 302, 307 only) and the wait before the next
 * request.
 */
public final class BackendResponse {
    public final int code;
    public final URL redirect;
    public final long waitMillis;

    public BackendResponse(int code, URL redirect, long waitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.waitMillis = waitMillis;
    }
}
