/*
 * A single-method interface, so a lambda can serve as the handler.
 */
package app.core;

/**
 * Called when a field's input is cleared.
 */
public interface ResetHandler {
    void reset();
}
