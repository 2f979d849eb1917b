/*
 * Lambda-friendly factory; the tests give one to ActionRouter kind 6.
 */
package app.core;

/**
 * Makes a value on each call.
 */
public interface ValueFactory {
    Object invoke();
}
