/*
 * Returns Object, so callers cast the result to the type they expect.
 */
package app.core;

/**
 * Makes a new instance on each construct().
 */
public interface InstanceConstructor {
    Object construct();
}
