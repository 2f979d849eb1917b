/*
 * Appends to the caller's builder, which changes it; a null message appends "null".
 */
package app.core;

/**
 * Builds error messages.
 */
public final class Messages {
    /** The builder's text followed by the throwable's message. */
    public static String appendMessage(Throwable e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }
}
