/*
 * Immutable chain link: a level number and the one-key map for the next-inner level, built inner
 * to outer by TypeRegistry.
 */
package app.core;

import java.util.HashMap;

/**
 * One numbered entry of an adapter chain; inner is the map it wraps, null for the innermost.
 */
public final class TypeAdapter {
    public final int number;
    public final HashMap inner;

    public TypeAdapter(int number) {
        this(number, null);
    }

    TypeAdapter(int number, HashMap inner) {
        this.number = number;
        this.inner = inner;
    }
}
