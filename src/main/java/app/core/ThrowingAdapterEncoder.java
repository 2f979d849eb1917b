/*
 * Provides one shared acceptor whose class initializer registers a single four-level chain with
 * TypeRegistry, keyed by ConvertibleType at every level, with entry 4 outermost. The registration
 * runs once per class load, which happens the first time INSTANCE is read. accept ignores its
 * context and always throws.
 */
package app.core;

/**
 * Acceptor whose accept always throws; its only effect is the registration run once when the class
 * loads.
 */
public final class ThrowingAdapterEncoder implements Acceptor {
    public static final ThrowingAdapterEncoder INSTANCE = new ThrowingAdapterEncoder();

    static {
        // Adapters nest four deep, numbered 1 at the innermost up to 4 at the outermost.
        TypeRegistry.register(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, new TypeAdapter(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Exceptions.unexpected(value);
    }
}
