/*
 * The class does its work through a side effect. On first use its static block builds nested
 * adapter maps keyed by ConvertibleType and hands the outermost one to TypeRegistry.register. Java
 * runs that block once per class loader, so later uses do not register again.
 */
package app.core;

/**
 * Registers a nested adapter chain when the class loads; accept rejects every value it is given.
 */
public final class AdapterChainEncoderFive implements Acceptor {
    /**
     * Assigned before the static block runs, since static initializers run in text order.
     */
    public static final AdapterChainEncoderFive INSTANCE = new AdapterChainEncoderFive();

    static {
        // Six levels: the innermost TypeAdapter is 1 and each outer nextAdapter wrap adds the next
        // number, up to 6.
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
        // Every call throws, whatever the value or context.
        throw Exceptions.unexpected(value);
    }
}
