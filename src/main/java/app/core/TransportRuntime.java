/*
 * Pairs a name-to-backend map with a scheduler. send does no work itself: it wraps the runtime,
 * request, options and event in a DispatchRunnable2 and schedules it, so timing depends on the
 * executor. With Runnable::run, as in the tests, the upload is expected to be done when send
 * returns.
 */
package app.core;

import java.util.Map;
import java.util.logging.Logger;

/**
 * Holds the registered transport backends by name and the scheduler that sends their events.
 */
public final class TransportRuntime {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public final Map<String, BackendEventEncoder> backendRegistry;
    public final SchedulerExecutor scheduler;

    public TransportRuntime(Map<String, BackendEventEncoder> backendRegistry, SchedulerExecutor scheduler) {
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
    }

    /** Schedules the event: DispatchRunnable2 case 8 has the named backend decorate it, then sends it. */
    public void send(SendRequest request, TransportOptions options, EventInternal event) {
        scheduler.schedule(new DispatchRunnable2(this, request, options, event));
    }
}
