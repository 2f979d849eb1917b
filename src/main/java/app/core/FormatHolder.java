/*
 * Wraps a format string, fixed at construction, for the encoder that writes it.
 */
package app.core;

/**
 * A value that carries its format; FormatFieldEncoder writes it.
 */
public final class FormatHolder {
    public final String format;

    public FormatHolder(String format) {
        this.format = format;
    }
}
