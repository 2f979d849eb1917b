/*
 * Is a Runnable, so it can go to SchedulerExecutor. When run, it looks up the backend by name and
 * sends the event through it. The lookup happens at run time, not at construction, so a backend
 * registered after scheduling is still found.
 */
package app.core;

/**
 * Sends one decorated event through the backend its request names.
 */
public final class SendTask implements Runnable {
    public final TransportRuntime runtime;
    public final SendRequest request;
    public final EventInternal event;
    public final int kind;

    public SendTask(TransportRuntime runtime, SendRequest request, EventInternal event, int kind) {
        this.runtime = runtime;
        this.request = request;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The backend registered under the request's name uploads the event.
        ((TransportBackend) runtime.backendRegistry.get(request.backendName)).send(event);
    }
}
