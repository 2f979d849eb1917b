/*
 * Loading the class runs the static block once, which registers nested ConvertibleType adapter
 * maps with TypeRegistry. Its accept encodes nothing, so the registration is its only effect.
 */
package app.core;

/**
 * Registers a five-level adapter chain on class load; accept always throws.
 */
public final class AdapterChainEncoderFour implements Acceptor {
    /**
     * Touching INSTANCE loads the class and so triggers the registration below, after this field
     * is already set.
     */
    public static final AdapterChainEncoderFour INSTANCE = new AdapterChainEncoderFour();

    static {
        // Adapter 1 is innermost; 2 through 5 each wrap the map below it.
        TypeRegistry.register(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, new TypeAdapter(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Exceptions.unexpected(value);
    }
}
