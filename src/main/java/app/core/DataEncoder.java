/*
 * Keeps its encoder settings typed as Object, so readers must cast them back to EncoderConfig.
 */
package app.core;

/**
 * A backend's data encoder; config is the EncoderConfig its JsonEncoderContext is built with.
 */
public final class DataEncoder {
    public final Object config;

    public DataEncoder(EncoderConfig config) {
        this.config = config;
    }
}
