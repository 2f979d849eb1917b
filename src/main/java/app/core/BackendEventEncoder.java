/*
 * Hook that lets a backend rewrite an event; it returns the event to schedule.
 */
package app.core;

/**
 * A backend's last touch on an event before it is scheduled.
 */
public interface BackendEventEncoder {
    EventInternal decorate(EventInternal event);
}
