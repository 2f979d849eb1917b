/*
 * One abstract method, so a lambda or method reference can implement it.
 */
package app.core;

/**
 * Gives one value on each get(); what it is depends on the implementer.
 */
public interface ValueProvider {
    Object get();
}
