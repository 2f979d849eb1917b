/*
 * Carries one event's payload, fixed at construction, to the backend that sends it.
 */
package app.core;

/**
 * One event as the transport sends it.
 */
public final class EventInternal {
    public final Object payload;

    public EventInternal(Object payload) {
        this.payload = payload;
    }
}
