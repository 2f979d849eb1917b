/*
 * Receives the exception of a failed operation.
 */
package app.core;

public interface ErrorListener {
    void onError(Exception exception);
}
