/*
 * Exists to register nested WrappedType binder maps, built inside out with
 * TypeRegistry.nextBinder, on first use of the class; the JVM runs the static block once per class
 * loader.
 */
package app.core;

/**
 * Registers a five-level binder chain on class load; every accept call throws.
 */
public final class BinderChainEncoderFive implements Acceptor {
    /**
     * Set before the static block runs; any reference to it loads the class and triggers
     * registration.
     */
    public static final BinderChainEncoderFive INSTANCE = new BinderChainEncoderFive();

    static {
        // Binder 1 is innermost; 2 through 5 each wrap the map built beneath it.
        TypeRegistry.register(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, new TypeBinder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Exceptions.unexpected(value);
    }
}
