/*
 * Loading the class registers one unwrapped ConvertibleType adapter map with TypeRegistry; the
 * static block runs once per class loader, so repeated use does not register again.
 */
package app.core;

/**
 * Registers one adapter, numbered 1, when the class loads; accept always throws.
 */
public final class AdapterSingleEncoder implements Acceptor {
    public static final AdapterSingleEncoder INSTANCE = new AdapterSingleEncoder();

    static {
        TypeRegistry.register(TypeRegistry.adapterMap(ConvertibleType.class, new TypeAdapter(1)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Exceptions.unexpected(value);
    }
}
