/*
 * Builds tag chains from the inside out and keeps them in one static list, in registration order.
 * adapterMap and binderMap put an entry under a key type in a new one-key map. nextAdapter and
 * nextBinder make that map the inner of a new numbered entry. Only register takes the lock; chains
 * is read without it.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The tag chains the encoders register when their classes load, in load order. A chain is a map
 * from a key type to its outermost entry; each entry holds the map it wraps.
 */
public final class TypeRegistry {
    public static final List<HashMap> chains = new ArrayList<>();

    public static synchronized void register(HashMap chain) {
        chains.add(chain);
    }

    public static HashMap adapterMap(Class type, TypeAdapter adapter) {
        HashMap map = new HashMap();
        map.put(type, adapter);
        return map;
    }

    public static TypeAdapter nextAdapter(HashMap inner, int number) {
        return new TypeAdapter(number, inner);
    }

    public static HashMap binderMap(Class type, TypeBinder binder) {
        HashMap map = new HashMap();
        map.put(type, binder);
        return map;
    }

    public static TypeBinder nextBinder(HashMap inner, int number) {
        return new TypeBinder(number, inner);
    }
}
