/*
 * Builds its FieldError once, in the constructor, so getError always returns the same object.
 * FieldError's package-private constructor keeps its creation inside this package.
 */
package app.core;

/**
 * The field's input is in error; messageId is the string resource that tells why.
 */
public final class InputError extends InputState {
    private final FieldError error;

    public InputError(int messageId) {
        this.error = new FieldError(messageId);
    }

    public FieldError getError() {
        return error;
    }

    public static final class FieldError {
        public final int messageId;

        FieldError(int messageId) {
            this.messageId = messageId;
        }
    }
}
