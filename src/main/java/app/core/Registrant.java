package app.core;

/**
 * A component that registers itself in a DependencyContainer.
 */
public interface Registrant {
}
