/*
 * Pairs the name, which JsonEncoderContext writes as the key, with a map of properties held as
 * given.
 */
package app.core;

import java.util.Map;

/**
 * A named field and its properties (its tag chains by key type).
 */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
