/*
 * Only the static block does work. On first use of the class it nests adapter maps keyed by
 * ConvertibleType, with each TypeRegistry.nextAdapter wrapping the map beneath it, and registers
 * the outermost map once per class loader.
 */
package app.core;

/**
 * Registers an eight-level adapter chain once, when the class loads; accept never returns
 * normally.
 */
public final class AdapterChainEncoderSeven implements Acceptor {
    /**
     * Set before the registration runs, as static initializers execute in order; reading it is
     * what first loads the class.
     */
    public static final AdapterChainEncoderSeven INSTANCE = new AdapterChainEncoderSeven();

    static {
        // Numbering runs 1 for the innermost TypeAdapter through 8 for the outermost wrap; each
        // level wraps the map built below it.
        TypeRegistry.register(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(
                TypeRegistry.adapterMap(ConvertibleType.class, new TypeAdapter(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public void accept(Object value, Object context) {
        // Every value is refused here, so callers cannot use this encoder to write output.
        throw Exceptions.unexpected(value);
    }
}
