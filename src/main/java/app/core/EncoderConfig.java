/*
 * Bundles the encoder lookup maps, the fallback and the null flag; the maps are stored by
 * reference, so later changes to them are seen by every holder.
 */
package app.core;

import java.util.Map;

/**
 * The settings a JsonEncoderContext is built with.
 */
public final class EncoderConfig {
    public final Map<Class<?>, Acceptor> objectEncoders;
    public final Map<Class<?>, Acceptor> valueEncoders;
    public final Acceptor fallbackEncoder;
    public final boolean ignoreNullValues;

    public EncoderConfig(Map<Class<?>, Acceptor> objectEncoders, Map<Class<?>, Acceptor> valueEncoders, Acceptor fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
