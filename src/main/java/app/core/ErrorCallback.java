/*
 * No-argument callback used to signal an error.
 */
package app.core;

public interface ErrorCallback {
    void invoke();
}
