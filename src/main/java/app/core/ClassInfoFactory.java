/*
 * Lookup of per-class message info, with a separate support check.
 */
package app.core;

/**
 * Gives the message info of the classes it supports.
 */
public interface ClassInfoFactory {
    ClassInfo infoFor(Class<?> type);

    boolean isSupported(Class<?> type);
}
