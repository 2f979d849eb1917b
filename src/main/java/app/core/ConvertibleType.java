package app.core;

/**
 * Key type of the adapter maps.
 */
public interface ConvertibleType {
}
