package app.core;

/**
 * Writes the fields of a lite message.
 */
public interface FieldWriter {
}
