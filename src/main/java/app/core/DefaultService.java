/*
 * Fallback service holder whose kind is fixed at construction.
 */
package app.core;

/**
 * The service used when nothing else is registered.
 */
public final class DefaultService {
    public final int kind;

    public DefaultService(int kind) {
        this.kind = kind;
    }
}
