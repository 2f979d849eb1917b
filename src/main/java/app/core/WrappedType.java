package app.core;

/**
 * Key type of the binder maps.
 */
public interface WrappedType {
}
