/*
 * On first load the static block wraps a ConvertibleType adapter map once with
 * TypeRegistry.nextAdapter and registers the result; accept encodes nothing.
 */
package app.core;

/**
 * Registers a two-level adapter chain on class load; every accept call throws.
 */
public final class AdapterChainEncoderTwo implements Acceptor {
    /**
     * Touching this field is what loads the class and registers the chain.
     */
    public static final AdapterChainEncoderTwo INSTANCE = new AdapterChainEncoderTwo();

    static {
        // Adapter 1 is wrapped once, by adapter 2.
        TypeRegistry.register(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, new TypeAdapter(1)), 2)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Exceptions.unexpected(value);
    }
}
