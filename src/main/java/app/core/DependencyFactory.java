package app.core;

/**
 * Creates a component from the dependencies its container holds.
 */
public interface DependencyFactory {
    Object create(DependencyContainer container);
}
