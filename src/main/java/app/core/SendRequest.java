/*
 * The backend name is the key SendTask looks up when it runs.
 */
package app.core;

/**
 * Names the backend an event is sent through.
 */
public final class SendRequest {
    public final String backendName;

    public SendRequest(String backendName) {
        this.backendName = backendName;
    }
}
