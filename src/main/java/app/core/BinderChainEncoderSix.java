/*
 * On first use the static block nests WrappedType binder maps with TypeRegistry.nextBinder,
 * working outward from binder 1, and registers the outermost map; the JVM runs it once per class
 * loader.
 */
package app.core;

/**
 * Registers a six-level binder chain on class load; accept throws for any input.
 */
public final class BinderChainEncoderSix implements Acceptor {
    /**
     * Assigned before registration, since static initializers run in text order; referencing it is
     * what loads the class.
     */
    public static final BinderChainEncoderSix INSTANCE = new BinderChainEncoderSix();

    static {
        // Binder 1 sits innermost; 2 through 6 each wrap the map built beneath them.
        TypeRegistry.register(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, new TypeBinder(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Exceptions.unexpected(value);
    }
}
