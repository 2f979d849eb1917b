/*
 * Builds the encoder exception for a refused value, and the caller throws it; a null value shows
 * as "null" in the message.
 */
package app.core;

/**
 * The exceptions the encoders throw.
 */
public final class Exceptions {
    /** What an Acceptor throws for a value it never takes. */
    public static RequestEncodingException unexpected(Object value) {
        return new RequestEncodingException("Unexpected value: " + value);
    }
}
