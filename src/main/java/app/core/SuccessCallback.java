/*
 * Takes a success value; the tests pass a list's add method as one.
 */
package app.core;

public interface SuccessCallback {
    void invoke(Object value);
}
