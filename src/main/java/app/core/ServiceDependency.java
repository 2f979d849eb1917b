package app.core;

/**
 * What the default service depends on (looked up in the container).
 */
public interface ServiceDependency {
}
