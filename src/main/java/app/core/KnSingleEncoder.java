package app.core;

/**
 * Registers one adapter, numbered 1, when the class loads; accept always throws.
 */
public final class KnSingleEncoder implements Acceptor {
    public static final KnSingleEncoder INSTANCE = new KnSingleEncoder();

    static {
        TypeRegistry.register(TypeRegistry.adapterMap(ConvertibleType.class, new TypeAdapter(1)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Exceptions.unexpected(value);
    }
}
