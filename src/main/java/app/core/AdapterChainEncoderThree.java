/*
 * Its one job is to register nested ConvertibleType adapter maps with TypeRegistry, which its
 * static block does once, when the class first loads.
 */
package app.core;

/**
 * Registers a three-level adapter chain on class load; every accept call throws.
 */
public final class AdapterChainEncoderThree implements Acceptor {
    /**
     * Referencing INSTANCE loads the class and so runs the registration.
     */
    public static final AdapterChainEncoderThree INSTANCE = new AdapterChainEncoderThree();

    static {
        // Adapter 1 is innermost, then 2 and 3 wrap it in turn.
        TypeRegistry.register(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, new TypeAdapter(1)), 2)), 3)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Exceptions.unexpected(value);
    }
}
