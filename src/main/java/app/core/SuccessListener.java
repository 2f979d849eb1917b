/*
 * Single-method listener told of a success value, so a lambda can implement it.
 */
package app.core;

public interface SuccessListener {
    void onSuccess(Object value);
}
