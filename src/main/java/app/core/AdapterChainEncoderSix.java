/*
 * On first class use it registers a stack of ConvertibleType adapter maps, built inside out with
 * TypeRegistry.nextAdapter; the JVM runs the static block only once, so registration is not
 * repeated.
 */
package app.core;

/**
 * Registers a six-level adapter chain once, when the class loads; accept rejects every value.
 */
public final class AdapterChainEncoderSix implements Acceptor {
    /**
     * Static fields and blocks run top to bottom, so this instance exists before registration; any
     * reference to it loads the class.
     */
    public static final AdapterChainEncoderSix INSTANCE = new AdapterChainEncoderSix();

    static {
        // The innermost TypeAdapter is 1, and each outer nextAdapter wrap adds the next number, up
        // to 6.
        TypeRegistry.register(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, new TypeAdapter(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Exceptions.unexpected(value);
    }
}
