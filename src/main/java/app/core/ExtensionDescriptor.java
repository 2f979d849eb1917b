package app.core;

/**
 * Describes one extension field of a lite message (the key of its extras).
 */
public interface ExtensionDescriptor {
}
