/*
 * Keeps LinkedHashMap's ordering and adds a mutability flag. put, putAll, remove and clear check
 * the flag before they touch the map, so a refused call leaves the contents unchanged. Reads still
 * work after freeze.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Insertion-ordered map that refuses changes once frozen.
 */
public class LinkedMap extends LinkedHashMap<Object, Object> {
    public boolean isMutable;

    public LinkedMap(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public void freeze() {
        isMutable = false;
    }

    private void checkMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        // Replacing the value of an existing key keeps that key's place in the order.
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<?, ?> map) {
        checkMutable();
        super.putAll(map);
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }
}
