/*
 * On its first load it does the same four-deep WrappedType binder registration as
 * BinderChainEncoderFour and FourB; each class calls TypeRegistry.register itself, so loading all
 * three makes three calls.
 */
package app.core;

/**
 * Registers a four-level binder chain on class load; accept rejects every value.
 */
public final class BinderChainEncoderFourC implements Acceptor {
    /**
     * Touching INSTANCE loads the class and runs that registration.
     */
    public static final BinderChainEncoderFourC INSTANCE = new BinderChainEncoderFourC();

    static {
        // Binder 1 is innermost; 2, 3 and 4 each wrap the map below.
        TypeRegistry.register(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, new TypeBinder(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Exceptions.unexpected(value);
    }
}
