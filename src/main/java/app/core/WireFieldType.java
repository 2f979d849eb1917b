package app.core;

/**
 * Field types on the wire.
 */
public enum WireFieldType {
    GROUP
}
