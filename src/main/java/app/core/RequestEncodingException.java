/*
 * Unchecked, so encoders can throw it from accept without declaring it.
 */
package app.core;

/**
 * A value could not be encoded; an upload answers it with 400.
 */
public final class RequestEncodingException extends RuntimeException {
    public RequestEncodingException(String message) {
        super(message);
    }
}
