/*
 * Same shape as TypeAdapter, for binder chains: a number and the next-inner map; the public
 * constructor makes the innermost level.
 */
package app.core;

import java.util.HashMap;

/**
 * One numbered entry of a binder chain (a field's tag); inner is the map it wraps, null for the
 * innermost.
 */
public final class TypeBinder {
    public final int number;
    public final HashMap inner;

    public TypeBinder(int number) {
        this(number, null);
    }

    TypeBinder(int number, HashMap inner) {
        this.number = number;
        this.inner = inner;
    }
}
