/*
 * Copies into a HashMap first, so the source's iteration order is lost. A null map throws
 * NullPointerException.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtil {
    /** An unmodifiable copy; later changes to map do not show in it. */
    public static Map copyOf(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
