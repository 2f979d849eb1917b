/*
 * Simple service locator over a fixed array: get returns the first component that is an instance
 * of the class, and getAll collects every match.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds components; looked up by the class they are an instance of.
 */
public final class DependencyContainer {
    public final Object[] components;

    public DependencyContainer(Object... components) {
        // The varargs array is kept as passed, so later changes the caller makes to it show here.
        this.components = components;
    }

    /** The first component of that class, or null. */
    public Object get(Class<?> type) {
        for (Object c : components) {
            if (type.isInstance(c)) {
                return c;
            }
        }
        return null;
    }

    /** Every component of that class. */
    public <T> Set<T> getAll(Class<T> type) {
        // LinkedHashSet keeps the components' order and drops equal duplicates; null entries never
        // match isInstance.
        Set<T> all = new LinkedHashSet<>();
        for (Object c : components) {
            if (type.isInstance(c)) {
                all.add(type.cast(c));
            }
        }
        return all;
    }
}
